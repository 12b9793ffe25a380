/*
 * Click listener that hands a row's preset and its selected flag to the adapter's click action.
 */
package com.galtedor.aicut.ui.editor;

import android.view.View;

import com.galtedor.aicut.ui.editor.filter.PresetItem;

import kotlin.jvm.functions.Function2;

final class PresetClickListener implements View.OnClickListener {
    final Function2 onClickAction;
    final PresetItem presetItem;
    /**
     * Captured at bind time, so it reflects the selection when the row was last bound; rebinding
     * replaces the listener.
     */
    final boolean selected;

    PresetClickListener(Function2 function, PresetItem presetItem2, boolean selected) {
        this.onClickAction = function;
        this.presetItem = presetItem2;
        this.selected = selected;
    }

    @Override
    public final void onClick(View view) {
        this.onClickAction.invoke(this.presetItem, Boolean.valueOf(this.selected));
    }
}
