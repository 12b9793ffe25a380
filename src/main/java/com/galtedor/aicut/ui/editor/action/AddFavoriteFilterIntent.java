/*
 * Intent carrying one LookupFilterItem to be added to the favourites. Equality and hash code
 * depend only on the filter, so two intents for equal filters compare equal.
 */
package com.galtedor.aicut.ui.editor.action;

import com.galtedor.aicut.ui.editor.filter.LookupFilterItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adds a filter to the favourites.
 */
public final class AddFavoriteFilterIntent extends EditIntent {
    private final LookupFilterItem filter;

    public AddFavoriteFilterIntent(LookupFilterItem filter) {
        super(null);
        // A null filter is rejected here, so hashCode and equals never meet a null field.
        Intrinsics.checkParameterIsNotNull(filter, "filter");
        this.filter = filter;
    }

    public final LookupFilterItem getFilter() {
        return this.filter;
    }

    @Override public String toString() {
        return "AddFavoriteFilterIntent(filter=" + this.filter + ")";
    }

    @Override public int hashCode() {
        return this.filter.hashCode();
    }

    @Override public boolean equals(Object o) {
        // Identity shortcut: the same instance is equal without comparing the filter.
        if (this != o){
            if (o instanceof AddFavoriteFilterIntent) {
                AddFavoriteFilterIntent that = (AddFavoriteFilterIntent) o;
                return Intrinsics.areEqual(this.filter, that.filter);
            } else return false;
        } else return true;
    }
}
