/*
 * Wraps one PresetItem as an edit intent, so intents carrying equal presets compare and hash
 * equal.
 */
package com.galtedor.aicut.ui.editor.action;

import com.galtedor.aicut.ui.editor.filter.PresetItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Previews a preset (at a new strength); the store is not changed.
 */
public final class PresetPreviewIntent extends EditIntent {
    private final PresetItem preset;

    public PresetPreviewIntent(PresetItem preset) {
        super(null);
        // A null preset throws here rather than later, when the intent is handled.
        Intrinsics.checkParameterIsNotNull(preset, "preset");
        this.preset = preset;
    }

    public final PresetItem getPreset() {
        return this.preset;
    }

    @Override public String toString() {
        return "PresetPreviewIntent(preset=" + this.preset + ")";
    }

    @Override public int hashCode() {
        return this.preset.hashCode();
    }

    @Override public boolean equals(Object o) {
        if (this != o){
            if (o instanceof PresetPreviewIntent) {
                PresetPreviewIntent that = (PresetPreviewIntent) o;
                // Equal only when the carried presets are equal; the class is final, so no
                // subclass can compare differently.
                return Intrinsics.areEqual(this.preset, that.preset);
            } else return false;
        } else return true;
    }
}
