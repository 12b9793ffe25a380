/*
 * Intent pairing a map from adjustment to value with the segment they apply to. Both fields are
 * required and both take part in equals and hashCode.
 */
package com.galtedor.aicut.ui.editor.action;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Confirms the adjustment values of one segment; they are written to the store.
 */
public final class ApplyAdjustIntent extends EditIntent implements SelectionIntent {
    private final Map<AdjustTarget, Float> masks;
    private final SegmentType segmentType;

    public ApplyAdjustIntent(Map<AdjustTarget, Float> masks, SegmentType segmentType) {
        super(null);
        Intrinsics.checkParameterIsNotNull(masks, "masks");
        Intrinsics.checkParameterIsNotNull(segmentType, "segmentType");
        // The map is kept by reference, so later changes to it show through getMasks and alter
        // equals and hashCode.
        this.masks = masks;
        this.segmentType = segmentType;
    }

    public final Map<AdjustTarget, Float> getMasks() {
        return this.masks;
    }

    public final SegmentType getSegmentType() {
        return this.segmentType;
    }

    @Override public String toString() {
        return "ApplyAdjustIntent(masks=" + this.masks + ", segmentType=" + this.segmentType + ")";
    }

    @Override public int hashCode() {
        // Combines the two hashes as masks hash times 31 plus the segment hash, matching the
        // fields compared in equals.
        return (this.masks.hashCode()) * 31 + this.segmentType.hashCode();
    }

    @Override public boolean equals(Object o) {
        if (this != o){
            if (o instanceof ApplyAdjustIntent) {
                ApplyAdjustIntent that = (ApplyAdjustIntent) o;
                // Map equality compares entries, so intents built from a LinkedHashMap and a
                // HashMap with the same entries and segment are equal.
                return Intrinsics.areEqual(this.masks, that.masks) && Intrinsics.areEqual(this.segmentType, that.segmentType);
            } else return false;
        } else return true;
    }
}
