/*
 * A SaveResult wrapping a non-null list of Filter values. Equality and hash use the list's own
 * equals and hashCode, which compare element by element in order.
 */
package com.galtedor.aicut.ui.editor.action;

import com.galtedor.aicut.ui.editor.filter.Filter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

/**
 * @see SaveResult
 **/
public final class UpdateFilterListResult extends SaveResult {
    private final List<Filter> filters;

    public final List<Filter> getFilters() {
        return this.filters;
    }

    public UpdateFilterListResult(List<? extends Filter> filterList) {
        super((DefaultConstructorMarker)null);
        Intrinsics.checkParameterIsNotNull(filterList, "filterList");
        // The cast only narrows the wildcard type for the field. No copy is made, so later changes
        // to the caller's list show through getFilters.
        this.filters = (List<Filter>) filterList;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UpdateFilterListResult) {
                UpdateFilterListResult that = (UpdateFilterListResult)other;
                // Lists holding equal filters in the same order are equal. The same filters in a
                // different order are not.
                if (Intrinsics.areEqual(this.filters, that.filters)) {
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
        List<Filter> value = this.filters;
        // List.hashCode depends on every element and its position, so equal lists hash alike.
        int result = value != null ? value.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        return "UpdateFilterListResult(filterList=" + this.filters + ")";
    }
}
