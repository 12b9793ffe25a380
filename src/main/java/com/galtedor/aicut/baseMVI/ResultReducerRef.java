/*
 * Function reference bound to a Reducer that computes the next state from the current state and a
 * result by calling reduce. observeStates passes it to scan through ReducerAdapter, so the
 * arguments arrive as state, then result. The name, owner and signature strings are Kotlin
 * reflection metadata and play no part in the call.
 */
package com.galtedor.aicut.baseMVI;

import com.galtedor.aicut.baseMVI.core.Reducer;
import com.galtedor.aicut.baseMVI.core.model.Result;
import com.galtedor.aicut.baseMVI.core.model.State;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class ResultReducerRef extends FunctionReference implements Function2 {
    ResultReducerRef(Reducer reducer) {
        super(2, reducer);
    }

    @Override // kotlin.jvm.internal.FunctionReference
    public final String getName() {
        return "resultReducer";
    }

    @Override // kotlin.jvm.internal.FunctionReference
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Reducer.class);
    }

    @Override // kotlin.jvm.internal.FunctionReference
    public final String getSignature() {
        return "resultReducer(Lcom/galtedor/aicut/baseMVI/mvi/components/MviViewState;Lcom/galtedor/aicut/baseMVI/mvi/components/MviResult;)Lcom/galtedor/aicut/baseMVI/mvi/components/MviViewState;";
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object state, Object result) {
        return invoke((State) state, (Result) result);
    }

    /**
     * Both arguments must be non-null. A null state or result throws before reduce runs, and scan
     * turns that into an error that ends the state stream.
     */
    public final State invoke(State state, Result result) {
        Intrinsics.checkParameterIsNotNull(state, "p1");
        Intrinsics.checkParameterIsNotNull(result, "p2");
        return ((Reducer) this.receiver).reduce(state, result);
    }
}
