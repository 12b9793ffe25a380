/*
 * Wraps the loaded Bitmap as a save result, with toString, hash and equality taken from that
 * bitmap.
 */
package com.galtedor.aicut.ui.editor.action;

import android.graphics.Bitmap;
import kotlin.jvm.internal.Intrinsics;

/**
 * The segment mask is ready.
 */
public final class LoadingFinished extends SaveResult {
    private final Bitmap loadResult;

    public LoadingFinished(Bitmap loadResult) {
        super(null);
        // A null bitmap throws here, so getLoadResult never returns null.
        Intrinsics.checkParameterIsNotNull(loadResult, "loadResult");
        this.loadResult = loadResult;
    }

    public final Bitmap getLoadResult() {
        return this.loadResult;
    }

    @Override public String toString() {
        return "LoadingFinished(loadResult=" + this.loadResult + ")";
    }

    @Override public int hashCode() {
        return this.loadResult.hashCode();
    }

    @Override public boolean equals(Object o) {
        if (this != o){
            if (o instanceof LoadingFinished) {
                LoadingFinished that = (LoadingFinished) o;
                // Equality defers to Bitmap.equals on the two stored bitmaps.
                return Intrinsics.areEqual(this.loadResult, that.loadResult);
            } else return false;
        } else return true;
    }
}
