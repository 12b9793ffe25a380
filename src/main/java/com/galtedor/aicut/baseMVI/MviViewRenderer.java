package com.galtedor.aicut.baseMVI;

import com.galtedor.aicut.baseMVI.core.model.State;

import h.Unit;
import h.e.a.Function1;
import h.e.b.FunctionReference;
import h.e.b.Intrinsics;
import h.e.b.Reflection;
import h.h.KDeclarationContainer;

/**
 * Function reference to MviView.render, wrapped by RenderConsumer so each emitted state is
 * rendered by the view given to the constructor.
 */
final class MviViewRenderer extends FunctionReference implements Function1 {
    MviViewRenderer(MviView mviView) {
        super(1, mviView);
    }

    @Override // h.e.b.FunctionReference
    public final String e() {
        return "render";
    }

    @Override // h.e.b.FunctionReference
    public final KDeclarationContainer f() {
        return Reflection.a(MviView.class);
    }

    @Override // h.e.b.FunctionReference
    public final String h() {
        return "render(Lcom/galtedor/aicut/baseMVI/mvi/components/MviViewState;)V";
    }

    @Override // h.e.a.Function1
    public Object a(Object obj) {
        render((State) obj);
        return Unit.a;
    }

    public final void render(State state) {
        Intrinsics.b(state, "p1");
        ((MviView) this.c).render(state);
    }
}
