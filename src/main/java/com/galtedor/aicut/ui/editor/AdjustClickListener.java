/*
 * Forwards a click on an adjust row to the supplied callback with the AdjustTarget captured when
 * AdjustViewHolder bound that row; the clicked View is not passed on.
 */
package com.galtedor.aicut.ui.editor;

import android.view.View;

import com.galtedor.aicut.ui.editor.action.AdjustTarget;

import kotlin.jvm.functions.Function1;

final class AdjustClickListener implements View.OnClickListener {
    final Function1 onClickAction;
    final AdjustTarget adjustTarget;

    AdjustClickListener(Function1 function1, AdjustTarget adjustTarget) {
        this.onClickAction = function1;
        this.adjustTarget = adjustTarget;
    }

    @Override
    public final void onClick(View view) {
        this.onClickAction.invoke(this.adjustTarget);
    }
}
