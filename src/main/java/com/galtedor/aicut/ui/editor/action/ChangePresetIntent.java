/*
 * An EditIntent that is also a SelectionIntent, carrying one non-null PresetItem. Equality, hash
 * and text all derive from that preset.
 */
package com.galtedor.aicut.ui.editor.action;

import com.galtedor.aicut.ui.editor.filter.PresetItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChangePresetIntent extends EditIntent implements SelectionIntent {
    private final PresetItem selectedPreset;

    public final PresetItem getSelectedPreset() {
        return this.selectedPreset;
    }

    public ChangePresetIntent(PresetItem selectedPreset) {
        super((DefaultConstructorMarker)null);
        // Throws on a null preset, so the field always holds a value.
        Intrinsics.checkParameterIsNotNull(selectedPreset, "selectedPreset");
        this.selectedPreset = selectedPreset;
    }

    @Override
    public boolean equals(Object other) {
        // Matches only another ChangePresetIntent whose preset is equal under areEqual.
        if (this != other) {
            if (other instanceof ChangePresetIntent) {
                ChangePresetIntent that = (ChangePresetIntent)other;
                if (Intrinsics.areEqual(this.selectedPreset, that.selectedPreset)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        PresetItem value = this.selectedPreset;
        // The hash is the preset's own hash, consistent with equals.
        int result = value != null ? value.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        return "ChangePresetIntent(selectedPreset=" + this.selectedPreset + ")";
    }
}
