/*
 * Shows a two-button dialog from the full_binary_dialog layout. The two int arguments are string
 * resource ids for the header and body. The confirm view runs confirmAction through a
 * DismissClickListener, and the cancel view runs cancelAction and then dismisses. Each call builds
 * a new Dialog tied to the given activity.
 */
package com.galtedor.aicut.customviews;

import android.content.Context;
import android.widget.TextView;

import com.galtedor.aicut.R;

import kotlin.Unit;

public final class BinaryDialog {
    public final void show( android.app.Activity activity,  int string,  int string2,  kotlin.jvm.functions.Function0<Unit> confirmAction,  kotlin.jvm.functions.Function0<Unit> cancelAction) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(confirmAction, "confirmAction");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(cancelAction, "cancelAction");
        android.app.Dialog dialog = new android.app.Dialog((Context)activity);
        // Cancelable, so a back press can close the dialog without running either action.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.full_binary_dialog);
        // Header and body are cast to TextView below, so the layout must keep these ids on
        // TextViews or the casts throw ClassCastException.
        android.view.View tv1 = dialog.findViewById(R.id.binary_dialog_header);
        android.view.View tv2 = dialog.findViewById(R.id.binary_dialog_body);
        android.view.View iv1 = dialog.findViewById(R.id.binary_dialog_confirm);
        android.view.View iv2 = dialog.findViewById(R.id.binary_dialog_cancel);
        ((TextView)tv1).setText(string);
        ((TextView)tv2).setText(string2);
        iv1.setOnClickListener((android.view.View.OnClickListener)(new DismissClickListener(confirmAction, dialog)));
        iv2.setOnClickListener(new CancelDismissClickListener(cancelAction, dialog));
        dialog.show();
    }
}
