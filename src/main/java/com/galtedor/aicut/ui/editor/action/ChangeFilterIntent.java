/*
 * An EditIntent, also marked as a SelectionIntent, that pairs a selected Filter with a
 * SegmentType. Both values are required, and two intents are equal only when both fields match.
 */
package com.galtedor.aicut.ui.editor.action;

import com.galtedor.aicut.ui.editor.filter.Filter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
* @see EditIntent
**/
public final class ChangeFilterIntent extends EditIntent implements SelectionIntent {
    private final Filter selectedFilter;
    private final SegmentType segmentType;

    public final SegmentType getSegmentType() {
        return this.segmentType;
    }

    public final Filter getSelectedFilter() {
        return this.selectedFilter;
    }

    public ChangeFilterIntent(Filter selectedFilter, SegmentType segmentType) {
        super((DefaultConstructorMarker)null);
        // Both arguments are checked before either field is set, filter first, so a null filter is
        // reported even when segmentType is also null.
        Intrinsics.checkParameterIsNotNull(selectedFilter, "selectedFilter");
        Intrinsics.checkParameterIsNotNull(segmentType, "segmentType");
        this.selectedFilter = selectedFilter;
        this.segmentType = segmentType;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ChangeFilterIntent) {
                ChangeFilterIntent that = (ChangeFilterIntent)other;
                // Both fields must match. The same filter on a different segment type gives a
                // different intent.
                if (Intrinsics.areEqual(this.selectedFilter, that.selectedFilter) && Intrinsics.areEqual(this.segmentType, that.segmentType)) {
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
        Filter filter = this.selectedFilter;
        // The two hashes are combined as filterHash * 31 + typeHash. For example, hashes 2 and 5
        // give 67, while 5 and 2 give 157, so field order matters. Large products wrap around in
        // int arithmetic.
        int result = (filter != null ? filter.hashCode() : 0) * 31;
        SegmentType type = this.segmentType;
        int typeHash = type != null ? type.hashCode() : 0;
        return result + typeHash;
    }

    @Override
    public String toString() {
        return "ChangeFilterIntent(selectedFilter=" + this.selectedFilter + ", segmentType=" + this.segmentType + ")";
    }
}
