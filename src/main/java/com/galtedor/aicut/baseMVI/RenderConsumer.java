package com.galtedor.aicut.baseMVI;

import f.b.d.Consumer;

import h.e.a.Function1;
import h.e.b.Intrinsics;

/**
 * Adapts a one-argument function to a Consumer, dropping the function's Unit result.
 */
final class RenderConsumer implements Consumer {
    private final Function1 renderFunction;

    RenderConsumer(Function1 function1) {
        this.renderFunction = function1;
    }

    @Override // f.b.d.Consumer
    public final void accept(Object obj) {
        Intrinsics.a(this.renderFunction.a(obj), "invoke(...)");
    }
}
