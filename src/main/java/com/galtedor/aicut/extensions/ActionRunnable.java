package com.galtedor.aicut.extensions;

import f.b.d.Action;

import h.e.a.Function0;

/**
 * Adapts a Function0 to an Rx Action so it can be passed to subscribe.
 */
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
