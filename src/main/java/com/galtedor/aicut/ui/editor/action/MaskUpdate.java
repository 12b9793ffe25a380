/*
 * Pairs a map of adjustment values with the segment type it belongs to, as a save result compared
 * and hashed by both.
 */
package com.galtedor.aicut.ui.editor.action;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * New adjustment values of one segment.
 */
public final class MaskUpdate extends SaveResult {
    private final Map<AdjustTarget, Float> mask;
    private final SegmentType segmentType;

    public MaskUpdate(Map<AdjustTarget, Float> mask, SegmentType segmentType) {
        super(null);
        Intrinsics.checkParameterIsNotNull(mask, "mask");
        Intrinsics.checkParameterIsNotNull(segmentType, "segmentType");
        // The map is kept by reference, so later changes to the caller's map show through getMask
        // and change hashCode.
        this.mask = mask;
        this.segmentType = segmentType;
    }

    public final Map<AdjustTarget, Float> getMask() {
        return this.mask;
    }

    public final SegmentType getSegmentType() {
        return this.segmentType;
    }

    @Override public String toString() {
        return "MaskUpdate(mask=" + this.mask + ", segmentType=" + this.segmentType + ")";
    }

    @Override public int hashCode() {
        // Map hash times 31 plus segment hash; for example, a map hash of 3 and a segment hash of
        // 7 give 3*31+7 = 100.
        return (this.mask.hashCode()) * 31 + this.segmentType.hashCode();
    }

    @Override public boolean equals(Object o) {
        if (this != o){
            if (o instanceof MaskUpdate) {
                MaskUpdate that = (MaskUpdate) o;
                // Equal only when the maps hold the same entries and the segment types match.
                return Intrinsics.areEqual(this.mask, that.mask) && Intrinsics.areEqual(this.segmentType, that.segmentType);
            } else return false;
        } else return true;
    }
}
