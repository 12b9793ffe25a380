package com.galtedor.aicut.ui.editor.action;

import com.galtedor.aicut.filter.FilterGroupItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * The filter group now shown: all filters or the favourites.
 */
public final class FilterChange extends SaveResult {
    private final FilterGroupItem selectedFilters;

    public FilterChange(FilterGroupItem selectedFilters) {
        super(null);
        Intrinsics.checkParameterIsNotNull(selectedFilters, "selectedFilters");
        this.selectedFilters = selectedFilters;
    }

    public final FilterGroupItem getSelectedFilters() {
        return this.selectedFilters;
    }

    @Override public String toString() {
        return "FilterChange(selectedFilters=" + this.selectedFilters + ")";
    }

    @Override public int hashCode() {
        return this.selectedFilters.hashCode();
    }

    @Override public boolean equals(Object o) {
        if (this != o){
            if (o instanceof FilterChange) {
                FilterChange that = (FilterChange) o;
                return Intrinsics.areEqual(this.selectedFilters, that.selectedFilters);
            } else return false;
        } else return true;
    }
}
