/*
 * An EditIntent holding one non-null FilterGroupItem, exposed through getSelectedFilterGroup and
 * included in the toString text.
 */
package com.galtedor.aicut.ui.editor.action;

import com.galtedor.aicut.filter.FilterGroupItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Equality and hash delegate to FilterGroupItem's own equals and hashCode, so two intents match
 * whenever their groups are equal.
 */
public final class ChangeFilterGroupIntent extends EditIntent {
    private final FilterGroupItem selectedFilterGroup;

    public final FilterGroupItem getSelectedFilterGroup() {
        return this.selectedFilterGroup;
    }

    public ChangeFilterGroupIntent(FilterGroupItem selectedFilterGroup) {
        super((DefaultConstructorMarker)null);
        // Throws if the group is null, so getSelectedFilterGroup never returns null.
        Intrinsics.checkParameterIsNotNull(selectedFilterGroup, "selectedFilterGroup");
        this.selectedFilterGroup = selectedFilterGroup;
    }

    @Override
    public boolean equals(Object other) {
        // Only another ChangeFilterGroupIntent can be equal. Other EditIntent kinds holding the
        // same group never match.
        if (this != other) {
            if (other instanceof ChangeFilterGroupIntent) {
                ChangeFilterGroupIntent that = (ChangeFilterGroupIntent)other;
                if (Intrinsics.areEqual(this.selectedFilterGroup, that.selectedFilterGroup)) {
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
        FilterGroupItem value = this.selectedFilterGroup;
        // The hash takes the group's hash unchanged, so groups that are equal give equal intent
        // hashes.
        int result = value != null ? value.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        // The printed form embeds the group's own toString text.
        return "ChangeFilterGroupIntent(selectedFilterGroup=" + this.selectedFilterGroup + ")";
    }
}
