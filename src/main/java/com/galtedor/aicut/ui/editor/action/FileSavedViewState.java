/*
 * Immutable view state describing a saved image: its file path, a main object label, the scored
 * labels and the state shown before it. The constructor rejects a null in any field, so hashCode
 * and equals read fields without null guards. Two instances are equal exactly when all four fields
 * are equal.
 */
package com.galtedor.aicut.ui.editor.action;

import com.galtedor.aicut.customtypes.ScoredLabel;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FileSavedViewState extends ViewState {

    private final String path;
    private final String objectLabel;
    private final List<ScoredLabel> labels;
    /**
     * Takes part in equals and hashCode, so comparing two saved states also compares the states
     * that preceded them, recursively.
     */
    private final ViewState prevViewState;

    /**
     * Each argument is checked through Intrinsics, and a null throws before any field is set;
     * ready is false.
     */
    public FileSavedViewState(String path, String objectLabel, List<ScoredLabel> labels, ViewState prevViewState) {
        super(false, null);
        Intrinsics.checkParameterIsNotNull(path, "path");
        Intrinsics.checkParameterIsNotNull(objectLabel, "objectLabel");
        Intrinsics.checkParameterIsNotNull(labels, "labels");
        Intrinsics.checkParameterIsNotNull(prevViewState, "prevViewState");
        this.path = path;
        this.objectLabel = objectLabel;
        this.labels = labels;
        this.prevViewState = prevViewState;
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

    public final ViewState getPrevViewState() {
        return this.prevViewState;
    }

    @Override public String toString() {
        return "FileSavedViewState(path=" + this.path + ", objectLabel=" + this.objectLabel + ", labels=" + this.labels + ", prevViewState=" + this.prevViewState + ")";
    }

    /**
     * Standard 31-multiplier fold over the four fields in declaration order; int overflow simply
     * wraps, and equal states give equal hashes.
     */
    @Override public int hashCode() {
        int result = this.path.hashCode();
        result = 31 * result + this.objectLabel.hashCode();
        result = 31 * result + this.labels.hashCode();
        result = 31 * result + this.prevViewState.hashCode();
        return result;
    }

    @Override public boolean equals(Object o) {
        if (this != o){
            if (o instanceof FileSavedViewState) {
                FileSavedViewState that = (FileSavedViewState) o;
                if(!Intrinsics.areEqual(this.path, that.path)) return false;
                if(!Intrinsics.areEqual(this.objectLabel, that.objectLabel)) return false;
                if(!Intrinsics.areEqual(this.labels, that.labels)) return false;
                if(!Intrinsics.areEqual(this.prevViewState, that.prevViewState)) return false;
                return true;
            } else return false;
        } else return true;
    }
}
