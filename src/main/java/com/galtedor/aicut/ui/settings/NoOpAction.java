/*
 * A shared, stateless callback that does nothing; the view model passes it as the second callback
 * of the permission request, next to the toggle action.
 */
package com.galtedor.aicut.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public final void onNoOp() {
    }

    NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        onNoOp();
        return Unit.INSTANCE;
    }
}
