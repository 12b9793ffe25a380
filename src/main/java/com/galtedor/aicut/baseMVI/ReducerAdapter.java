/*
 * Adapts a Kotlin two-argument function to RxJava's BiFunction, so scan can call it with the
 * accumulated state first and the new result second.
 */
package com.galtedor.aicut.baseMVI;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.functions.Function2;

final class ReducerAdapter implements BiFunction {
    private final Function2 function;

    ReducerAdapter(Function2 function2) {
        this.function = function2;
    }

    @Override // io.reactivex.functions.BiFunction
    public final Object apply(Object state, Object result) {
        return this.function.invoke(state, result);
    }
}
