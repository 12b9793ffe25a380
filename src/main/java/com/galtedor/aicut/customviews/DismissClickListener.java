/*
 * Click listener that runs the confirm callback and then dismisses the dialog. If the callback
 * throws, dismiss is never reached and the dialog stays open.
 */
package com.galtedor.aicut.customviews;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;

final class DismissClickListener implements View.OnClickListener {
   final Function0 onConfirm;
   final Dialog dialog;

   @Override
   public final void onClick(View view) {
      this.onConfirm.invoke();
      this.dialog.dismiss();
   }

   DismissClickListener(Function0 onConfirm, Dialog dialog) {
      this.onConfirm = onConfirm;
      this.dialog = dialog;
   }
}
