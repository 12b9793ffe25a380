/*
 * Carries a filter and the segment it targets as one edit intent, compared and hashed by both
 * fields, so two intents built from equal filters and the same segment are interchangeable.
 */
package com.galtedor.aicut.ui.editor.action;

import com.galtedor.aicut.ui.editor.filter.Filter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Previews a filter (or its strength) on one segment; the store is not changed.
 */
public final class ChangeFilterStrengthIntent extends EditIntent {
    private final Filter filter;
    private final SegmentType segmentType;

    public ChangeFilterStrengthIntent(Filter filter, SegmentType segmentType) {
        super(null);
        // Each argument is checked before it is stored, so a null filter or segment type throws
        // here and no getter ever returns null.
        Intrinsics.checkParameterIsNotNull(filter, "filter");
        Intrinsics.checkParameterIsNotNull(segmentType, "segmentType");
        this.filter = filter;
        this.segmentType = segmentType;
    }

    public final Filter getFilter() {
        return this.filter;
    }

    public final SegmentType getSegmentType() {
        return this.segmentType;
    }

    @Override public String toString() {
        return "ChangeFilterStrengthIntent(filter=" + this.filter + ", segmentType=" + this.segmentType + ")";
    }

    @Override public int hashCode() {
        // Folds the two field hashes with multiplier 31; for example, filter hash 2 and segment
        // hash 5 give 2*31+5 = 67.
        return (this.filter.hashCode()) * 31 + this.segmentType.hashCode();
    }

    @Override public boolean equals(Object o) {
        if (this != o){
            if (o instanceof ChangeFilterStrengthIntent) {
                ChangeFilterStrengthIntent that = (ChangeFilterStrengthIntent) o;
                // Equal only when both the filter and the segment type match.
                return Intrinsics.areEqual(this.filter, that.filter) && Intrinsics.areEqual(this.segmentType, that.segmentType);
            } else return false;
        } else return true;
    }
}
