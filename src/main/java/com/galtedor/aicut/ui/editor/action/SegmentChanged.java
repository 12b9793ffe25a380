/*
 * Wraps one SegmentType as a save result, with hash and equality taken from that enum value.
 */
package com.galtedor.aicut.ui.editor.action;

import kotlin.jvm.internal.Intrinsics;

/**
 * The segment now selected.
 */
public final class SegmentChanged extends SaveResult {
    private final SegmentType segmentType;

    public SegmentChanged(SegmentType segmentType) {
        super(null);
        // A null segment type throws here, so getSegmentType never returns null.
        Intrinsics.checkParameterIsNotNull(segmentType, "segmentType");
        this.segmentType = segmentType;
    }

    public final SegmentType getSegmentType() {
        return this.segmentType;
    }

    @Override public String toString() {
        return "SegmentChanged(segmentType=" + this.segmentType + ")";
    }

    @Override public int hashCode() {
        return this.segmentType.hashCode();
    }

    @Override public boolean equals(Object o) {
        if (this != o){
            if (o instanceof SegmentChanged) {
                SegmentChanged that = (SegmentChanged) o;
                // Equal exactly when both results hold the same enum constant.
                return Intrinsics.areEqual(this.segmentType, that.segmentType);
            } else return false;
        } else return true;
    }
}
