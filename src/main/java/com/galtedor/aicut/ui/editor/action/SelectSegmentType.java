/*
 * Wraps one SegmentType as an edit intent, so two intents naming the same segment compare and hash
 * equal.
 */
package com.galtedor.aicut.ui.editor.action;

import kotlin.jvm.internal.Intrinsics;

/**
 * Selects the segment that edits apply to.
 */
public final class SelectSegmentType extends EditIntent {
    private final SegmentType segmentType;

    public SelectSegmentType(SegmentType segmentType) {
        super(null);
        // A null segment type throws before assignment.
        Intrinsics.checkParameterIsNotNull(segmentType, "segmentType");
        this.segmentType = segmentType;
    }

    public final SegmentType getSegmentType() {
        return this.segmentType;
    }

    @Override public String toString() {
        return "SelectSegmentType(segmentType=" + this.segmentType + ")";
    }

    @Override public int hashCode() {
        return this.segmentType.hashCode();
    }

    @Override public boolean equals(Object o) {
        if (this != o){
            if (o instanceof SelectSegmentType) {
                SelectSegmentType that = (SelectSegmentType) o;
                // Equal exactly when both intents hold the same enum constant.
                return Intrinsics.areEqual(this.segmentType, that.segmentType);
            } else return false;
        } else return true;
    }
}
