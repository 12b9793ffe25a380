package com.galtedor.aicut.baseMVI;

import com.galtedor.aicut.baseMVI.core.Reducer;
import com.galtedor.aicut.baseMVI.core.model.Result;
import com.galtedor.aicut.baseMVI.core.model.State;

import h.e.a.Function2;
import h.e.b.FunctionReference;
import h.e.b.Intrinsics;
import h.e.b.Reflection;
import h.h.KDeclarationContainer;

/**
 * Function reference to Reducer.resultReducer: it takes the current state and one result and gives
 * the next state. The reducer's return value is cast to State, so it must be one.
 */
final class ResultReducerRef extends FunctionReference implements Function2 {
    ResultReducerRef(Reducer reducer) {
        super(2, reducer);
    }

    @Override // h.e.b.FunctionReference
    public final String e() {
        return "resultReducer";
    }

    @Override // h.e.b.FunctionReference
    public final KDeclarationContainer f() {
        return Reflection.a(Reducer.class);
    }

    @Override // h.e.b.FunctionReference
    public final String h() {
        return "resultReducer(Lcom/galtedor/aicut/baseMVI/mvi/components/MviViewState;Lcom/galtedor/aicut/baseMVI/mvi/components/MviResult;)Lcom/galtedor/aicut/baseMVI/mvi/components/MviViewState;";
    }

    @Override // h.e.a.Function2
    public Object a(Object state, Object result) {
        return invoke((State) state, (Result) result);
    }

    public final State invoke(State state, Result result) {
        Intrinsics.b(state, "p1");
        Intrinsics.b(result, "p2");
        return (State) ((Reducer) this.c).resultReducer(state, result);
    }
}
