// This project's stand-in for Android's EGL14 in Robolectric runs only (no GL on the JVM host); see the class comment.
package com.galtedor.aicut.shadows;

import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowEGL14;

/**
 * Stand-in for EGL14 in Robolectric runs only (no GL runs on the JVM host). Robolectric's
 * ShadowEGL14 hands out the display, config, context and window surface; this adds the window
 * surface's size, which is the size of the laid-out SurfaceView (set by PlainSurfaceView).
 */
@Implements(EGL14.class)
public class PlainEGL14 extends ShadowEGL14 {
    static volatile int windowWidth;
    static volatile int windowHeight;

    @Implementation
    protected static boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value, int offset) {
        value[offset] = attribute == EGL14.EGL_WIDTH ? windowWidth : attribute == EGL14.EGL_HEIGHT ? windowHeight : 0;
        return true;
    }

    @Resetter
    public static void reset() {
        windowWidth = 0;
        windowHeight = 0;
    }
}
