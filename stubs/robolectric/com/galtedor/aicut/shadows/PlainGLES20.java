// This project's stand-in for Android's GLES20 (OpenGL ES 2.0) in Robolectric runs only (no GL on the JVM host); see the class comment.
package com.galtedor.aicut.shadows;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowGLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for GLES20 in Robolectric runs only (no GL runs on the JVM host); it renders no
 * shader. Robolectric's ShadowGLES20 hands out texture, framebuffer, shader and program ids and
 * reports shaders compiled and programs linked. This adds GL_MAX_TEXTURE_SIZE (4096), keeps the
 * RGBA pixels uploaded to each texture (glTexImage2D, and GLUtils.texImage2D through PlainGLUtils),
 * and a draw (glDrawArrays) copies the texture bound on unit 0 into the bound framebuffer's
 * texture, scaled to the viewport (row y of the source to row y of the target), with no shader
 * effect; a draw while GL_BLEND is on is left out (no blending). glReadPixels returns the bound
 * framebuffer's pixels as RGBA, rows from y = 0 up. Every other call does nothing.
 */
@Implements(GLES20.class)
public class PlainGLES20 extends ShadowGLES20 {

    /** The pixels of one texture: RGBA, rows from y = 0 up. */
    private static final class Texture {
        final int width;
        final int height;
        final byte[] rgba;

        Texture(int width, int height) {
            this.width = width;
            this.height = height;
            this.rgba = new byte[width * height * 4];
        }
    }

    private static final Map<Integer, Texture> textures = new HashMap<>();
    private static final Map<Integer, Integer> framebufferTextures = new HashMap<>();
    private static final int[] boundTextures = new int[32];
    private static final int[] viewport = new int[4];
    private static int activeUnit;
    private static int framebuffer;
    private static boolean blend;

    @Implementation
    protected static void glGetIntegerv(int pname, int[] params, int offset) {
        if (pname == GLES20.GL_MAX_TEXTURE_SIZE) {
            params[offset] = 4096;
        }
    }

    @Implementation
    protected static void glActiveTexture(int texture) {
        activeUnit = texture - GLES20.GL_TEXTURE0;
    }

    @Implementation
    protected static void glBindTexture(int target, int texture) {
        boundTextures[activeUnit] = texture;
    }

    @Implementation
    protected static void glTexImage2D(int target, int level, int internalformat, int width, int height, int border,
                                       int format, int type, Buffer pixels) {
        Texture texture = new Texture(width, height);
        if (pixels != null) {
            ((ByteBuffer) pixels).duplicate().get(texture.rgba);
        }
        textures.put(boundTextures[activeUnit], texture);
    }

    @Implementation
    protected static void glDeleteTextures(int n, int[] ids, int offset) {
        for (int i = 0; i < n; i++) {
            textures.remove(ids[offset + i]);
        }
    }

    @Implementation
    protected static void glBindFramebuffer(int target, int id) {
        framebuffer = id;
    }

    @Implementation
    protected static void glFramebufferTexture2D(int target, int attachment, int textarget, int texture, int level) {
        framebufferTextures.put(framebuffer, texture);
    }

    @Implementation
    protected static void glViewport(int x, int y, int width, int height) {
        viewport[0] = x;
        viewport[1] = y;
        viewport[2] = width;
        viewport[3] = height;
    }

    @Implementation
    protected static void glEnable(int cap) {
        blend |= cap == GLES20.GL_BLEND;
    }

    @Implementation
    protected static void glDisable(int cap) {
        blend &= cap != GLES20.GL_BLEND;
    }

    @Implementation
    protected static void glDrawArrays(int mode, int first, int count) {
        Texture src = textures.get(boundTextures[0]);
        Texture dst = textures.get(framebufferTextures.get(framebuffer));
        if (blend || src == null || dst == null) {
            return;
        }
        for (int y = 0; y < viewport[3]; y++) {
            for (int x = 0; x < viewport[2]; x++) {
                int dx = viewport[0] + x;
                int dy = viewport[1] + y;
                if (dx >= 0 && dy >= 0 && dx < dst.width && dy < dst.height) {
                    int sx = (int) ((long) x * src.width / viewport[2]);
                    int sy = (int) ((long) y * src.height / viewport[3]);
                    System.arraycopy(src.rgba, (sy * src.width + sx) * 4, dst.rgba, (dy * dst.width + dx) * 4, 4);
                }
            }
        }
    }

    @Implementation
    protected static void glReadPixels(int x, int y, int width, int height, int format, int type, Buffer pixels) {
        Texture texture = textures.get(framebufferTextures.get(framebuffer));
        ByteBuffer out = ((ByteBuffer) pixels).duplicate();
        for (int row = 0; row < height; row++) {
            out.put(texture.rgba, ((y + row) * texture.width + x) * 4, width * 4);
        }
    }

    @Resetter
    public static void reset() {
        textures.clear();
        framebufferTextures.clear();
        java.util.Arrays.fill(boundTextures, 0);
        activeUnit = 0;
        framebuffer = 0;
        blend = false;
    }
}
