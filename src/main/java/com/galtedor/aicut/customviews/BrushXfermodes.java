/*
 * Holds the two shared transfer modes used for brush drawing: ADD for the pen and DST_OUT for the
 * eraser. BrushSegmentView compares a paint's mode against these instances, so paints must use
 * them.
 */
package com.galtedor.aicut.customviews;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public final class BrushXfermodes {

    private static final PorterDuffXfermode addMode = new PorterDuffXfermode(PorterDuff.Mode.ADD);
    private static final PorterDuffXfermode eraseMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

    public static final PorterDuffXfermode getAddMode() {
        return addMode;
    }

    public static final PorterDuffXfermode getEraseMode() {
        return eraseMode;
    }
}
