/*
 * An EditIntent carrying one non-null SegmentType. It compares, hashes and prints by that type
 * alone, so two intents built for the same segment type are interchangeable in equality checks and
 * as keys.
 */
package com.galtedor.aicut.ui.editor.action;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CancelAdjustImageIntent extends EditIntent {
    private final SegmentType segmentType;

    public final SegmentType getSegmentType() {
        return this.segmentType;
    }

    public CancelAdjustImageIntent(SegmentType segmentType) {
        super((DefaultConstructorMarker)null);
        // Throws on a null segmentType, so the getter never returns null.
        Intrinsics.checkParameterIsNotNull(segmentType, "segmentType");
        this.segmentType = segmentType;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance is equal at once. Any other class, including a different EditIntent
        // holding the same segment type, is not equal.
        if (this != other) {
            if (other instanceof CancelAdjustImageIntent) {
                CancelAdjustImageIntent that = (CancelAdjustImageIntent)other;
                if (Intrinsics.areEqual(this.segmentType, that.segmentType)) {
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
        SegmentType value = this.segmentType;
        // The hash equals the segment type's hash, so equal intents hash alike.
        int result = value != null ? value.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        return "CancelAdjustImageIntent(segmentType=" + this.segmentType + ")";
    }
}
