/*
 * Shows a one-button dialog from the full_unary_dialog layout, with a header, a body, an optional
 * image and an okay view. The static show is the default-argument entry point: it fills in
 * dismissOnClick and forwards to the instance show. dismissOnClick decides both whether a back
 * press or an outside touch may close the dialog and whether the okay click dismisses it, through
 * OptionalDismissClickListener.
 */
package com.galtedor.aicut.customviews;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtedor.aicut.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class UnaryDialog {
    // Default-argument entry point: bit 0x20 of mask means dismissOnClick was omitted and defaults to true.
    public static void show(UnaryDialog receiver, Activity activity, int string, int string2, Integer resource, Function0 okayAction, boolean dismissOnClick , int mask, Object marker) {
        // 32 is the bit for the sixth argument; other mask bits and marker are ignored, so every
        // other argument is passed on as given.
        if (((mask & 32) != 0))
            dismissOnClick = true;
        receiver.show(activity, string, string2, resource, okayAction, dismissOnClick);
    }

    public final void show(Activity activity,   int string,   int string2,   Integer image,  Function0<Unit> okayAction,  boolean dismissOnClick) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(okayAction, "okayAction");
        Dialog dialog = new Dialog((Context)activity);
        // With dismissOnClick false, neither a back press nor an outside touch closes the dialog,
        // and the okay click does not dismiss it either.
        dialog.setCancelable(dismissOnClick);
        dialog.setCanceledOnTouchOutside(dismissOnClick);
        dialog.setContentView(R.layout.full_unary_dialog);

        View tv1 = dialog.findViewById(R.id.unary_dialog_header);
        View tv2 = dialog.findViewById(R.id.unary_dialog_body);
        ((TextView)tv1).setText(string);
        ((TextView)tv2).setText(string2);

        // A null image leaves the image view as the layout defines it.
        if ((image != null)) {

            int res =  image.intValue();
            View iv = (View)dialog.findViewById(R.id.unary_dialog_image);
            ((ImageView)iv).setImageResource(res);
            
        }

        TextView tv3 = (TextView)dialog.findViewById(R.id.unary_dialog_okay);
        tv3.setOnClickListener((android.view.View.OnClickListener)(new OptionalDismissClickListener(okayAction, dismissOnClick, dialog)));


        dialog.show();
    }

}
