package com.galtedor.aicut.ui.editor.action;

import com.galtedor.aicut.ui.editor.filter.PresetItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * The preset now shown as selected.
 */
public final class NameChange extends SaveResult {
    private final PresetItem name;

    public NameChange(PresetItem name) {
        super(null);
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.name = name;
    }

    public final PresetItem getName() {
        return this.name;
    }

    @Override public String toString() {
        return "NameChange(name=" + this.name + ")";
    }

    @Override public int hashCode() {
        return this.name.hashCode();
    }

    @Override public boolean equals(Object o) {
        if (this != o){
            if (o instanceof NameChange) {
                NameChange that = (NameChange) o;
                return Intrinsics.areEqual(this.name, that.name);
            } else return false;
        } else return true;
    }
}
