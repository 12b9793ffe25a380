/*
 * An immutable BaseViewState holding a segmented flag and an optional Bitmap, which may be null.
 * The no-argument constructor routes through the mask constructor to give false and null. copy
 * builds a fresh state from the two given values rather than changing this one.
 */
package com.galtedor.aicut.ui.editor.action;

import android.graphics.Bitmap;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DetectingViewState extends BaseViewState {
    private final boolean isSegmented;
    private final Bitmap segmentBitmap;

    public final boolean isSegmented() {
        return this.isSegmented;
    }

    public final Bitmap getSegmentBitmap() {
        return this.segmentBitmap;
    }

    public DetectingViewState(boolean isSegmented, Bitmap segmentBitmap) {
        super((DefaultConstructorMarker)null);
        this.isSegmented = isSegmented;
        this.segmentBitmap = segmentBitmap;
    }

    // Bits of mask mark arguments that take their default value.
    public DetectingViewState(boolean isSegmented, Bitmap segmentBitmap, int mask, DefaultConstructorMarker marker) {
        // Bit 1 replaces isSegmented with false, and bit 2 replaces segmentBitmap with null. Mask
        // 3 sets both defaults, and mask 0 keeps both passed values.
        this((mask & 1) != 0 ? false : isSegmented, (mask & 2) != 0 ? (Bitmap)null : segmentBitmap);
    }

    public DetectingViewState() {
        // Mask 3 discards both placeholder arguments, so the result is an unsegmented state with
        // no bitmap.
        this(false, (Bitmap)null, 3, (DefaultConstructorMarker)null);
    }

    /**
     * Both arguments are required here. To keep a field unchanged, pass its current value from the
     * getter.
     */
    public final DetectingViewState copy(boolean isSegmented, Bitmap segmentBitmap) {
        return new DetectingViewState(isSegmented, segmentBitmap);
    }

    @Override
    public String toString() {
        return "DetectingViewState(isSegmented=" + this.isSegmented + ", segmentBitmap=" + this.segmentBitmap + ")";
    }

    @Override
    public int hashCode() {
        int segmented = this.isSegmented ? 1 : 0;
        // The flag becomes 1 or 0, is multiplied by 31, and the bitmap hash is added. A true flag
        // with no bitmap gives 31, and a false flag with no bitmap gives 0.
        int result = (segmented != 0 ? 1 : segmented) * 31;
        Bitmap bitmap = this.segmentBitmap;
        return result + (bitmap != null ? bitmap.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DetectingViewState) {
                DetectingViewState that = (DetectingViewState)other;
                // Both fields must match. Two states with null bitmaps match through areEqual, and
                // non-null bitmaps use their equals method.
                if (this.isSegmented == that.isSegmented && Intrinsics.areEqual(this.segmentBitmap, that.segmentBitmap)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
