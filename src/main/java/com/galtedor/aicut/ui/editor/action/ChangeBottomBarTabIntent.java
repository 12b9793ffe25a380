/*
 * An EditIntent wrapping one BottomBarTab. Equality defers to the tab's own equals: the brush and
 * edit-detail tabs match by their stored value, and the single-instance tabs match by identity.
 */
package com.galtedor.aicut.ui.editor.action;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeBottomBarTabIntent extends EditIntent {
    private final BottomBarTab bottomBarTab;

    public final BottomBarTab getBottomBarTab() {
        return this.bottomBarTab;
    }

    public ChangeBottomBarTabIntent(BottomBarTab bottomBarTab) {
        super((DefaultConstructorMarker)null);
        // Throws if the tab is null, so the wrapped tab is always present.
        Intrinsics.checkParameterIsNotNull(bottomBarTab, "bottomBarTab");
        this.bottomBarTab = bottomBarTab;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Requires the other object to be a ChangeBottomBarTabIntent and its tab to be equal
            // under areEqual.
            if (other instanceof ChangeBottomBarTabIntent) {
                ChangeBottomBarTabIntent that = (ChangeBottomBarTabIntent)other;
                if (Intrinsics.areEqual(this.bottomBarTab, that.bottomBarTab)) {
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
        BottomBarTab value = this.bottomBarTab;
        // The hash comes from the tab. For the data tabs that is the hash of their brush type or
        // adjust target.
        int result = value != null ? value.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        return "ChangeBottomBarTabIntent(bottomBarTab=" + this.bottomBarTab + ")";
    }
}
