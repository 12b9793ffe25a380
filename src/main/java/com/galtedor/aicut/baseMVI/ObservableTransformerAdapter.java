/*
 * Wraps a Kotlin one-argument function as an RxJava ObservableTransformer, so observeStates can
 * pass processToObservable to compose. The function's return value is cast to ObservableSource.
 */
package com.galtedor.aicut.baseMVI;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class ObservableTransformerAdapter implements ObservableTransformer {
    private final Function1 function;

    ObservableTransformerAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override // io.reactivex.ObservableTransformer
    public final ObservableSource apply(Observable observable) {
        Intrinsics.checkParameterIsNotNull(observable, "p0");
        return (ObservableSource) this.function.invoke(observable);
    }
}
