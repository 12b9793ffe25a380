/*
 * Handles clicks on the unary dialog's okay view: it always invokes the action, then dismisses the
 * dialog only when dismissOnClick is true, so with false the dialog stays open after the click.
 */
package com.galtedor.aicut.customviews;

final class OptionalDismissClickListener implements android.view.View.OnClickListener {
    final kotlin.jvm.functions.Function0 action;
    final boolean dismissOnClick;
    final android.app.Dialog dialog;

    @Override
    public final void onClick(android.view.View view) {
        action.invoke();
        if (dismissOnClick) {
            dialog.dismiss();
        }
    }

    OptionalDismissClickListener( kotlin.jvm.functions.Function0 action,  boolean dismissOnClick,  android.app.Dialog dialog) {
        this.action = action;
        this.dismissOnClick = dismissOnClick;
        this.dialog = dialog;
    }
}
