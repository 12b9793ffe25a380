package com.galtedor.aicut.baseMVI;

import f.b.Observable;

import h.e.a.Function1;
import h.e.b.FunctionReference;
import h.e.b.Intrinsics;
import h.e.b.Reflection;
import h.h.KDeclarationContainer;

/**
 * Function reference to the private MviViewModel.processToObservable, reached through its static
 * accessor. observeStates uses it to turn the intents stream into results.
 */
final class ProcessToObservableRef extends FunctionReference implements Function1 {
    ProcessToObservableRef(MviViewModel mviViewModel) {
        super(1, mviViewModel);
    }

    @Override // h.e.b.FunctionReference
    public final String e() {
        return "processToObservable";
    }

    @Override // h.e.b.FunctionReference
    public final KDeclarationContainer f() {
        return Reflection.a(MviViewModel.class);
    }

    @Override // h.e.b.FunctionReference
    public final String h() {
        return "processToObservable(Lio/reactivex/Observable;)Lio/reactivex/Observable;";
    }

    @Override // h.e.a.Function1
    public Object a(Object obj) {
        return invoke((Observable) obj);
    }

    public final Observable invoke(Observable observable) {
        Intrinsics.b(observable, "p1");
        return MviViewModel.access$processToObservable((MviViewModel) this.c, observable);
    }
}
