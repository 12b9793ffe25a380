package com.galtedor.aicut.baseMVI;

import f.b.d.BiFunction;

import h.e.a.Function2;

/**
 * Lets a two-argument function serve as a BiFunction taking state, then result.
 */
final class ReducerAdapter implements BiFunction {
    private final Function2 function;

    ReducerAdapter(Function2 function2) {
        this.function = function2;
    }

    @Override // f.b.d.BiFunction
    public final Object apply(Object state, Object result) {
        return this.function.a(state, result);
    }
}
