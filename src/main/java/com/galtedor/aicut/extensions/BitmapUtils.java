/*
 * Converts a Bitmap's pixels into a direct ByteBuffer, optionally paired with its width and height
 * as a BufferImage, and formats a size and config summary for logs.
 */
package com.galtedor.aicut.extensions;

import android.graphics.Bitmap;

import com.galtedor.aicut.customtypes.BufferImage;
import com.galtedor.aicut.customtypes.Dimens;

import java.nio.ByteBuffer;

/**
 *
 * This class contains some util methods for Bitmap related e.g. convert Bitmap into ByteBuffer, etc
 */
public final class BitmapUtils {

    public static final String describe(Bitmap bitmap) {
        Bitmap.Config config = bitmap.getConfig();

        return "Bitmap Size : " + bitmap.getWidth() + " x " + bitmap.getHeight() + ", Config : " + config;
    }

    public static final BufferImage toFrame(Bitmap bitmap) {
        ByteBuffer buffer = BitmapUtils.toBuffer(bitmap);
        BufferImage frame = new BufferImage(buffer, new Dimens(bitmap.getWidth(), bitmap.getHeight()));

        return frame;
    }

    public static final ByteBuffer toBuffer(Bitmap bitmap) {
        // The buffer holds exactly the bitmap's bytes in its own config, e.g. a 100 x 50 ARGB_8888
        // bitmap needs 20000 bytes.
        int byteCount = bitmap.getByteCount();
        ByteBuffer buffer = ByteBuffer.allocateDirect(byteCount);

        bitmap.copyPixelsToBuffer(buffer);
        // Flip sets the limit to the bytes copied and the position to zero, so readers start at
        // the first pixel.
        buffer.flip();

        return buffer;
    }
}
