package com.galtedor.aicut.baseMVI;

import f.b.Observable;
import f.b.ObservableSource;
import f.b.ObservableTransformer;

import h.e.a.Function1;
import h.e.b.Intrinsics;

/**
 * Lets a one-argument function act as an ObservableTransformer. The function's result must be an
 * ObservableSource, or the cast fails.
 */
final class ObservableTransformerAdapter implements ObservableTransformer {
    private final Function1 function;

    ObservableTransformerAdapter(Function1 function1) {
        this.function = function1;
    }

    @Override // f.b.ObservableTransformer
    public final ObservableSource a(Observable observable) {
        Intrinsics.b(observable, "p0");
        return (ObservableSource) this.function.a(observable);
    }
}
