/*
 * Turns raw pixel buffers back into Bitmaps, and copies an array-backed buffer whose content
 * starts at a non-zero array offset into a new buffer that starts at zero.
 */
package com.galtedor.aicut.extensions;

import android.graphics.Bitmap;

import com.galtedor.aicut.customtypes.Dimens;

import java.nio.ByteBuffer;

/**
 *
 * This class contains some util methods for ByteBuffer related e.g. convert ByteBuffer into Bitmap, etc
 *
 */
public final class ByteBufferUtils {
    public static final Bitmap toBitmap(ByteBuffer buffer, Dimens size) {
        // Rewinding first makes the copy start at the first pixel; the buffer needs at least width
        // x height x 4 bytes remaining, because the bitmap is always ARGB_8888.
        buffer.rewind();

        int width = size.getWidth();
        int height = size.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        bitmap.copyPixelsFromBuffer(buffer);
        // Rewinding again lets the caller reuse the buffer after the copy has moved its position.
        buffer.rewind();

        return bitmap;
    }

    public static final ByteBuffer copyWithoutOffset(ByteBuffer buffer) {
        ByteBuffer result;
        // A buffer without an accessible array, or with offset zero, is returned itself, not
        // copied.
        if (!buffer.hasArray() || buffer.arrayOffset() <= 0) {
            result = buffer;
        } else {
            Object[] args = {Integer.valueOf(buffer.arrayOffset())};
            timber.log.Timber.d("Wrong Buffer offset : %d", args);
            int length = buffer.array().length;
            ByteBuffer offsetFrameBuffer = ByteBuffer.allocateDirect(length);

            int offset = buffer.arrayOffset();
            int capacity = buffer.capacity();
            // Copies capacity bytes starting at the offset, e.g. offset 4 and capacity 100 move
            // array bytes 4 to 103 into positions 0 to 99.
            System.arraycopy(buffer.array(), offset, offsetFrameBuffer.array(), 0, capacity);
            result = offsetFrameBuffer;
        }
        return result;
    }
}
