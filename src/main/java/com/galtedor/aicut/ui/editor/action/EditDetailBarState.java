/*
 * An EditBarState fixed to BarMode.DETAIL and holding one AdjustTarget. Equality and hash use only
 * the target, since the mode is the same for every instance.
 */
package com.galtedor.aicut.ui.editor.action;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EditDetailBarState extends EditBarState {
    private final AdjustTarget adjustTarget;

    public final AdjustTarget getAdjustTarget() {
        return this.adjustTarget;
    }

    public EditDetailBarState(AdjustTarget adjustTarget) {
        super(BarMode.DETAIL, (DefaultConstructorMarker)null);
        // Throws if the target is null, after the base has recorded the DETAIL mode.
        Intrinsics.checkParameterIsNotNull(adjustTarget, "adjustTarget");
        this.adjustTarget = adjustTarget;
    }

    @Override
    public boolean equals(Object other) {
        // Matches only another EditDetailBarState with an equal target. A BrushDetailBarState,
        // though also in DETAIL mode, never matches.
        if (this != other) {
            if (other instanceof EditDetailBarState) {
                EditDetailBarState that = (EditDetailBarState)other;
                if (Intrinsics.areEqual(this.adjustTarget, that.adjustTarget)) {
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
        AdjustTarget value = this.adjustTarget;
        // The hash comes from the target alone.
        int result = value != null ? value.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        return "EditDetailBarState(adjustTarget=" + this.adjustTarget + ")";
    }
}
