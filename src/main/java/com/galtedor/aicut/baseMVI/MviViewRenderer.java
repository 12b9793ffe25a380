/*
 * Function object that calls render on the MviView it wraps; RenderConsumer invokes it for each
 * state from observeStates. The name, owner and signature methods only describe the referenced
 * function for Kotlin reflection and play no part in the call.
 */
package com.galtedor.aicut.baseMVI;

import com.galtedor.aicut.baseMVI.core.model.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class MviViewRenderer extends FunctionReference implements Function1 {
    MviViewRenderer(MviView mviView) {
        super(1, mviView);
    }

    @Override // kotlin.jvm.internal.FunctionReference
    public final String getName() {
        return "render";
    }

    @Override // kotlin.jvm.internal.FunctionReference
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MviView.class);
    }

    @Override // kotlin.jvm.internal.FunctionReference
    public final String getSignature() {
        return "render(Lcom/galtedor/aicut/baseMVI/mvi/components/MviViewState;)V";
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        render((State) obj);
        return Unit.INSTANCE;
    }

    public final void render(State state) {
        Intrinsics.checkParameterIsNotNull(state, "p1");
        ((MviView) this.receiver).render(state);
    }
}
