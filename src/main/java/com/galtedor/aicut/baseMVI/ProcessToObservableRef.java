/*
 * Function reference bound to an MviViewModel. It forwards an intents observable to the view
 * model's private processToObservable through the static accessor. observeStates wraps it in
 * ObservableTransformerAdapter. The name, owner and signature strings are Kotlin reflection
 * metadata only.
 */
package com.galtedor.aicut.baseMVI;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class ProcessToObservableRef extends FunctionReference implements Function1 {
    ProcessToObservableRef(MviViewModel mviViewModel) {
        super(1, mviViewModel);
    }

    @Override // kotlin.jvm.internal.FunctionReference
    public final String getName() {
        return "processToObservable";
    }

    @Override // kotlin.jvm.internal.FunctionReference
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MviViewModel.class);
    }

    @Override // kotlin.jvm.internal.FunctionReference
    public final String getSignature() {
        return "processToObservable(Lio/reactivex/Observable;)Lio/reactivex/Observable;";
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // The argument is cast, so anything that is not an Observable throws ClassCastException.
        return invoke((Observable) obj);
    }

    public final Observable invoke(Observable observable) {
        Intrinsics.checkParameterIsNotNull(observable, "p1");
        // receiver is the view model passed to the constructor.
        return MviViewModel.access$processToObservable((MviViewModel) this.receiver, observable);
    }
}
