/*
 * Consumer that hands each emitted state to a Kotlin function and subscribes render to the state
 * stream; the function's return value is checked for null and then discarded.
 */
package com.galtedor.aicut.baseMVI;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class RenderConsumer implements Consumer {
    private final Function1 renderFunction;

    RenderConsumer(Function1 function1) {
        this.renderFunction = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Intrinsics.checkExpressionValueIsNotNull(this.renderFunction.invoke(obj), "invoke(...)");
    }
}
