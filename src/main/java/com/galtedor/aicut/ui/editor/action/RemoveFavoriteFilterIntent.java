/*
 * Intent naming one lookup filter item; that item is its only data and decides equals, hashCode
 * and toString.
 */
package com.galtedor.aicut.ui.editor.action;

import com.galtedor.aicut.ui.editor.filter.LookupFilterItem;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveFavoriteFilterIntent extends EditIntent {

    private final LookupFilterItem filter;

    /**
     * A null filter throws through Intrinsics before the field is set, then null is passed as the
     * EditIntent marker.
     */
    public RemoveFavoriteFilterIntent(LookupFilterItem filter) {
        super(null);
        Intrinsics.checkParameterIsNotNull(filter, "filter");
        this.filter = filter;
    }

    public final LookupFilterItem getFilter() {
        return this.filter;
    }
    @Override public String toString() {
        return "RemoveFavoriteFilterIntent(filter=" + this.filter + ")";
    }

    /**
     * Delegates to the filter item, so its own hashCode and equals decide whether two intents
     * match.
     */
    @Override public int hashCode() {
        return this.filter.hashCode();
    }

    @Override public boolean equals(Object o) {
        if (this != o){
            if (o instanceof RemoveFavoriteFilterIntent) {
                RemoveFavoriteFilterIntent that = (RemoveFavoriteFilterIntent) o;
                if(!Intrinsics.areEqual(this.filter, that.filter)) return false;
                return true;
            } else return false;
        } else return true;
    }
}
