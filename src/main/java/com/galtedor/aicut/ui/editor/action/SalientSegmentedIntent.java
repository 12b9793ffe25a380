/*
 * Intent carrying one segmentation Bitmap; equality and hashing go straight to that Bitmap object.
 */
package com.galtedor.aicut.ui.editor.action;

import android.graphics.Bitmap;
import kotlin.jvm.internal.Intrinsics;

public final class SalientSegmentedIntent extends EditIntent {

    private final Bitmap segmentBitmap;

    /**
     * Throws through Intrinsics on a null bitmap; unlike the nullable segmentBitmap in
     * ImageEditViewState, this one must be present.
     */
    public SalientSegmentedIntent(Bitmap segmentBitmap) {
        super(null);
        Intrinsics.checkParameterIsNotNull(segmentBitmap, "segmentBitmap");
        this.segmentBitmap = segmentBitmap;
    }

    public final Bitmap getSegmentBitmap() {
        return this.segmentBitmap;
    }
    @Override public String toString() {
        return "SalientSegmentedIntent(segmentBitmap=" + this.segmentBitmap + ")";
    }

    /**
     * Uses the Bitmap's own hashCode, and equals uses Intrinsics.areEqual on it, so matching
     * depends on how Bitmap defines equality.
     */
    @Override public int hashCode() {
        return this.segmentBitmap.hashCode();
    }

    @Override public boolean equals(Object o) {
        if (this != o){
            if (o instanceof SalientSegmentedIntent) {
                SalientSegmentedIntent that = (SalientSegmentedIntent) o;
                if(!Intrinsics.areEqual(this.segmentBitmap, that.segmentBitmap)) return false;
                return true;
            } else return false;
        } else return true;
    }
}
