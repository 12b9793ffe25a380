// This project's stand-in for Android's GLUtils in Robolectric runs only (no GL on the JVM host); see the class comment.
package com.galtedor.aicut.shadows;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.ByteBuffer;

/**
 * Stand-in for GLUtils in Robolectric runs only: texImage2D hands the bitmap's pixels, as RGBA
 * rows from the top, to glTexImage2D (kept by PlainGLES20).
 */
@Implements(GLUtils.class)
public class PlainGLUtils {

    @Implementation
    protected static void texImage2D(int target, int level, Bitmap bitmap, int border) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        ByteBuffer rgba = ByteBuffer.allocate(argb.length * 4);
        for (int color : argb) {
            rgba.put((byte) (color >> 16)).put((byte) (color >> 8)).put((byte) color).put((byte) (color >>> 24));
        }
        rgba.flip();
        GLES20.glTexImage2D(target, level, GLES20.GL_RGBA, width, height, border, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, rgba);
    }
}
