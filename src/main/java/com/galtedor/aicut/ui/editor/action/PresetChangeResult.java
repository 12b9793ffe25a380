/*
 * Wraps one PresetItem as a save result; toString, hashCode and equals all come from that preset.
 */
package com.galtedor.aicut.ui.editor.action;

import com.galtedor.aicut.ui.editor.filter.PresetItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * The preset now shown as selected.
 */
public final class PresetChangeResult extends SaveResult {
    private final PresetItem preset;

    public PresetChangeResult(PresetItem preset) {
        super(null);
        // A null preset throws before assignment, so the getter and hashCode need no null check.
        Intrinsics.checkParameterIsNotNull(preset, "preset");
        this.preset = preset;
    }

    public final PresetItem getPreset() {
        return this.preset;
    }

    @Override public String toString() {
        return "PresetChangeResult(preset=" + this.preset + ")";
    }

    @Override public int hashCode() {
        return this.preset.hashCode();
    }

    @Override public boolean equals(Object o) {
        if (this != o){
            if (o instanceof PresetChangeResult) {
                PresetChangeResult that = (PresetChangeResult) o;
                // Equal exactly when the two presets are equal by PresetItem.equals.
                return Intrinsics.areEqual(this.preset, that.preset);
            } else return false;
        } else return true;
    }
}
