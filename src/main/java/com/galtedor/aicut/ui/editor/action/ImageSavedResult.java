/*
 * Immutable save result carrying the saved file's path, the main object label and the scored
 * labels, as a SaveResult subtype. All three fields are non-null after construction, so equals and
 * hashCode read them without null guards, and two results are equal exactly when all three fields
 * are equal.
 */
package com.galtedor.aicut.ui.editor.action;

import com.galtedor.aicut.customtypes.ScoredLabel;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ImageSavedResult extends SaveResult {

    private final String path;
    private final String objectLabel;
    private final List<ScoredLabel> labels;


    /**
     * Rejects a null argument through Intrinsics before storing anything, then passes null as the
     * SaveResult marker argument.
     */
    public ImageSavedResult(String path, String objectLabel, List<ScoredLabel> labels) {
        super(null);
        Intrinsics.checkParameterIsNotNull(path, "path");
        Intrinsics.checkParameterIsNotNull(objectLabel, "objectLabel");
        Intrinsics.checkParameterIsNotNull(labels, "labels");
        this.path = path;
        this.objectLabel = objectLabel;
        this.labels = labels;
    }

    public final List<ScoredLabel> getLabels() {
        return this.labels;
    }

    public final String getObjectLabel() {
        return this.objectLabel;
    }

    public final String getPath() {
        return this.path;
    }
    @Override public String toString() {
        return "ImageSavedResult(path=" + this.path + ", objectLabel=" + this.objectLabel + ", labels=" + this.labels + ")";
    }

    /**
     * Folds path, objectLabel and labels with the multiplier 31; two labels lists with equal
     * elements in the same order hash the same.
     */
    @Override public int hashCode() {
        int result = this.path.hashCode();
        result = 31 * result + this.objectLabel.hashCode();
        result = 31 * result + this.labels.hashCode();
        return result;
    }

    /**
     * Equal when it is the same reference, or another ImageSavedResult with equal path,
     * objectLabel and labels, checked in that order.
     */
    @Override public boolean equals(Object o) {
        if (this != o){
            if (o instanceof ImageSavedResult) {
                ImageSavedResult that = (ImageSavedResult) o;
                if(!Intrinsics.areEqual(this.path, that.path)) return false;
                if(!Intrinsics.areEqual(this.objectLabel, that.objectLabel)) return false;
                if(!Intrinsics.areEqual(this.labels, that.labels)) return false;
                return true;
            } else return false;
        } else return true;
    }
}
