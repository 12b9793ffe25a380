/*
 * Intent carrying a non-null list of scored labels; the list is stored as given, and equality,
 * hashing and toString depend on it alone.
 */
package com.galtedor.aicut.ui.editor.action;

import com.galtedor.aicut.customtypes.ScoredLabel;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ObjectDetectedIntent extends EditIntent {

    private final List<ScoredLabel> objects;

    /**
     * Throws through Intrinsics on a null list; an empty list is accepted.
     */
    public ObjectDetectedIntent(List<ScoredLabel> objects) {
        super(null);
        Intrinsics.checkParameterIsNotNull(objects, "objects");
        this.objects = objects;
    }

    public final List<ScoredLabel> getObjects() {
        return this.objects;
    }
    @Override public String toString() {
        return "ObjectDetectedIntent(objects=" + this.objects + ")";
    }

    /**
     * Delegates to the list, so two intents with equal lists hash alike and compare equal.
     */
    @Override public int hashCode() {
        return this.objects.hashCode();
    }

    @Override public boolean equals(Object o) {
        if (this != o){
            if (o instanceof ObjectDetectedIntent) {
                ObjectDetectedIntent that = (ObjectDetectedIntent) o;
                if(!Intrinsics.areEqual(this.objects, that.objects)) return false;
                return true;
            } else return false;
        } else return true;
    }
}
