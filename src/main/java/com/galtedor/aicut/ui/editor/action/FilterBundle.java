/*
 * Wraps one EditorUiMemento as a save result, so toString, hashCode and equality all come from
 * that memento alone.
 */
package com.galtedor.aicut.ui.editor.action;

import com.galtedor.aicut.ui.editor.EditorUiMemento;
import kotlin.jvm.internal.Intrinsics;

/**
 * A whole edit (preset, then the three segments) to show at once.
 */
public final class FilterBundle extends SaveResult {
    private final EditorUiMemento bundle;

    public FilterBundle(EditorUiMemento bundle) {
        super(null);
        // Null is rejected before assignment, which lets hashCode and toString use the field
        // without a check.
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        this.bundle = bundle;
    }

    public final EditorUiMemento getBundle() {
        return this.bundle;
    }

    @Override public String toString() {
        return "FilterBundle(bundle=" + this.bundle + ")";
    }

    @Override public int hashCode() {
        return this.bundle.hashCode();
    }

    @Override public boolean equals(Object o) {
        if (this != o){
            if (o instanceof FilterBundle) {
                FilterBundle that = (FilterBundle) o;
                // Two bundles are equal exactly when their mementos are equal, so equality rests
                // on EditorUiMemento.equals.
                return Intrinsics.areEqual(this.bundle, that.bundle);
            } else return false;
        } else return true;
    }
}
