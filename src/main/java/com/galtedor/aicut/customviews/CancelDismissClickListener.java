/*
 * Handles clicks on the binary dialog's cancel view: it invokes the stored action and then
 * dismisses the stored dialog, so if the action throws, the dialog stays open.
 */
package com.galtedor.aicut.customviews;

final class CancelDismissClickListener implements android.view.View.OnClickListener {
    final kotlin.jvm.functions.Function0 action;
    final android.app.Dialog dialog;

    @Override
    public final void onClick(android.view.View view) {
        action.invoke();
        dialog.dismiss();
    }

    CancelDismissClickListener( kotlin.jvm.functions.Function0 action,  android.app.Dialog dialog) {
        this.action = action;
        this.dialog = dialog;
    }
}
