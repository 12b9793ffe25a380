/*
 * Preset bar state in SELECT mode holding a list of named preset items; the list is its only data,
 * so equality and hashing follow that list alone.
 */
package com.galtedor.aicut.ui.editor.action;

import com.galtedor.aicut.ui.editor.filter.NamedPresetItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PresetSelectBarState extends PresetBarState {

    private final List<NamedPresetItem> presetItems;

    /**
     * A null list throws through Intrinsics; the mode is fixed to SELECT and is not a parameter.
     */
    public PresetSelectBarState(List<NamedPresetItem> presetItems) {
        super(BarMode.SELECT, null);
        Intrinsics.checkParameterIsNotNull(presetItems, "presetItems");
        this.presetItems = presetItems;
    }

    public final List<NamedPresetItem> getPresetItems() {
        return this.presetItems;
    }
    @Override public String toString() {
        return "PresetSelectBarState(presetItems=" + this.presetItems + ")";
    }

    @Override public int hashCode() {
        return this.presetItems.hashCode();
    }

    /**
     * Two select states are equal only when their preset lists are equal element by element, in
     * order.
     */
    @Override public boolean equals(Object o) {
        if (this != o){
            if (o instanceof PresetSelectBarState) {
                PresetSelectBarState that = (PresetSelectBarState) o;
                if(!Intrinsics.areEqual(this.presetItems, that.presetItems)) return false;
                return true;
            } else return false;
        } else return true;
    }
}
