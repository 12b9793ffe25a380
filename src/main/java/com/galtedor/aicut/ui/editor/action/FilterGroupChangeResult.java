/*
 * Wraps one FilterGroupItem as a save result; toString, hashCode and equals all derive from that
 * single item.
 */
package com.galtedor.aicut.ui.editor.action;

import com.galtedor.aicut.filter.FilterGroupItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * The filter group now shown: all filters or the favourites.
 */
public final class FilterGroupChangeResult extends SaveResult {
    private final FilterGroupItem filterGroup;

    public FilterGroupChangeResult(FilterGroupItem filterGroup) {
        super(null);
        // A null group throws before assignment, so hashCode can call through the field unguarded.
        Intrinsics.checkParameterIsNotNull(filterGroup, "filterGroup");
        this.filterGroup = filterGroup;
    }

    public final FilterGroupItem getFilterGroup() {
        return this.filterGroup;
    }

    @Override public String toString() {
        return "FilterGroupChangeResult(filterGroup=" + this.filterGroup + ")";
    }

    @Override public int hashCode() {
        // Uses only the group, as equals does, so equal results always hash equal.
        return this.filterGroup.hashCode();
    }

    @Override public boolean equals(Object o) {
        if (this != o){
            if (o instanceof FilterGroupChangeResult) {
                FilterGroupChangeResult that = (FilterGroupChangeResult) o;
                // Equal exactly when the two groups are equal by FilterGroupItem.equals.
                return Intrinsics.areEqual(this.filterGroup, that.filterGroup);
            } else return false;
        } else return true;
    }
}
