/*
 * Adapts a Kotlin Function0 to an RxJava Action so DelayedScheduler can pass it to subscribe. run
 * invokes the function and discards its result.
 */
package com.galtedor.aicut.extensions;

import io.reactivex.functions.Action;

import kotlin.jvm.functions.Function0;

final class ActionRunnable implements Action {
    private final Function0 action;

    ActionRunnable(Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        Function0 action = this.action;
        action.invoke();
    }
}
