/*
 * A SaveResult naming a BottomBarTab. As with the intent of the same shape, the tabs holding
 * values compare by content and the single-instance tabs compare by identity.
 */
package com.galtedor.aicut.ui.editor.action;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeToTabResult extends SaveResult {
    private final BottomBarTab bottomBarTab;

    public final BottomBarTab getBottomBarTab() {
        return this.bottomBarTab;
    }

    public ChangeToTabResult(BottomBarTab bottomBarTab) {
        super((DefaultConstructorMarker)null);
        // Throws if the tab is null before storing it.
        Intrinsics.checkParameterIsNotNull(bottomBarTab, "bottomBarTab");
        this.bottomBarTab = bottomBarTab;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Only another ChangeToTabResult with an equal tab matches. A ChangeBottomBarTabIntent
            // holding the same tab does not.
            if (other instanceof ChangeToTabResult) {
                ChangeToTabResult that = (ChangeToTabResult)other;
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
        // The hash follows the tab's hash, so equal results hash alike.
        int result = value != null ? value.hashCode() : 0;
        return result;
    }

    @Override
    public String toString() {
        return "ChangeToTabResult(bottomBarTab=" + this.bottomBarTab + ")";
    }
}
