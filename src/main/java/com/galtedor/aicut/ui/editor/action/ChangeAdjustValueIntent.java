/*
 * Intent carrying one adjustment, a float strength and a segment type; AdjustLevelSeekListener
 * sends one for each slider change. All three fields take part in equals and hashCode.
 */
package com.galtedor.aicut.ui.editor.action;

import kotlin.jvm.internal.Intrinsics;

/**
 * Previews one adjustment value on one segment; the store is not changed.
 */
public final class ChangeAdjustValueIntent extends EditIntent {
    private final AdjustTarget target;
    private final float strength;
    private final SegmentType segmentType;

    public ChangeAdjustValueIntent(AdjustTarget target, float strength, SegmentType segmentType) {
        super(null);
        Intrinsics.checkParameterIsNotNull(target, "target");
        Intrinsics.checkParameterIsNotNull(segmentType, "segmentType");
        this.target = target;
        // The strength is stored as given and is not clamped to the target's range.
        this.strength = strength;
        this.segmentType = segmentType;
    }

    public final AdjustTarget getTarget() {
        return this.target;
    }

    public final float getStrength() {
        return this.strength;
    }

    public final SegmentType getSegmentType() {
        return this.segmentType;
    }

    @Override public String toString() {
        return "ChangeAdjustValueIntent(target=" + this.target + ", strength=" + this.strength + ", segmentType=" + this.segmentType + ")";
    }

    @Override public int hashCode() {
        // floatToIntBits makes the hash agree with the Float.compare test in equals, so 0.0f and
        // -0.0f hash differently and NaN hashes the same as NaN.
        return ((this.target.hashCode()) * 31 + Float.floatToIntBits(this.strength)) * 31 + this.segmentType.hashCode();
    }

    @Override public boolean equals(Object o) {
        if (this != o){
            if (o instanceof ChangeAdjustValueIntent) {
                ChangeAdjustValueIntent that = (ChangeAdjustValueIntent) o;
                // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from
                // -0.0f, consistent with hashCode.
                return Intrinsics.areEqual(this.target, that.target) && Float.compare(this.strength, that.strength) == 0 && Intrinsics.areEqual(this.segmentType, that.segmentType);
            } else return false;
        } else return true;
    }
}
