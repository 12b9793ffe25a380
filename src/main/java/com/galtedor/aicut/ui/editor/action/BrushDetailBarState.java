/*
 * A bar state tied to one BrushType. The constructor always passes BarMode.DETAIL to the base, so
 * equality and hashing depend only on the brush type.
 */
package com.galtedor.aicut.ui.editor.action;

import com.galtedor.aicut.customviews.BrushType;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BrushDetailBarState extends BarState {
    private final BrushType brushType;

    public final BrushType getBrushType() {
        return this.brushType;
    }

    public BrushDetailBarState(BrushType brushType) {
        super(BarMode.DETAIL, (DefaultConstructorMarker)null);
        // Throws if brushType is null, so a constructed state always has a brush type.
        Intrinsics.checkParameterIsNotNull(brushType, "brushType");
        this.brushType = brushType;
    }

    @Override
    public boolean equals(Object other) {
        // Equal to itself, or to another BrushDetailBarState whose brush type compares equal.
        // Other BarState kinds never match.
        if (this != other) {
            if (other instanceof BrushDetailBarState) {
                BrushDetailBarState that = (BrushDetailBarState)other;
                if (Intrinsics.areEqual(this.brushType, that.brushType)) {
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
        BrushType value = this.brushType;
        // The hash comes only from the brush type, matching what equals compares.
        int result = value != null ? value.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        return "BrushDetailBarState(brushType=" + this.brushType + ")";
    }
}
