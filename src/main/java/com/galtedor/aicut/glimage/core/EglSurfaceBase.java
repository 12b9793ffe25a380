/*
 * Wraps one EGL surface made against the display, config and context of an EglCore.
 * createWindowSurface must run before makeCurrent, swapBuffers or the size queries.
 * releaseEglSurface resets the handle, so a new surface can be created on the same object.
 */
package com.galtedor.aicut.glimage.core;

import android.opengl.EGL14;
import android.opengl.EGLSurface;

/**
 * One EGL surface on an EglCore's display and context.
 */
public class EglSurfaceBase {
    protected final EglCore eglCore;
    /**
     * Starts as EGL_NO_SURFACE until createWindowSurface succeeds.
     */
    private EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;

    protected EglSurfaceBase(EglCore eglCore) {
        this.eglCore = eglCore;
    }

    /**
     * surface is a Surface, SurfaceTexture, SurfaceHolder or SurfaceView.
     */
    public final void createWindowSurface(Object surface) {
        // Uses the core's config, so the surface has the RGBA8888 ES2 format the context was
        // created for.
        eglSurface = EGL14.eglCreateWindowSurface(eglCore.getDisplay(), eglCore.getConfig(), surface, new int[]{EGL14.EGL_NONE}, 0);
        if (eglSurface == null || eglSurface == EGL14.EGL_NO_SURFACE) {
            throw new RuntimeException("eglCreateWindowSurface: EGL error 0x" + Integer.toHexString(EGL14.eglGetError()));
        }
    }

    public final int getWidth() {
        return query(EGL14.EGL_WIDTH);
    }

    public final int getHeight() {
        return query(EGL14.EGL_HEIGHT);
    }

    /**
     * The success flag is ignored. If the query fails, the result stays 0 from the freshly made
     * array.
     */
    private int query(int what) {
        int[] value = new int[1];
        EGL14.eglQuerySurface(eglCore.getDisplay(), eglSurface, what, value, 0);
        return value[0];
    }

    public final void releaseEglSurface() {
        // Only the surface is destroyed; the EglCore and its context are left for their owner to
        // release.
        EGL14.eglDestroySurface(eglCore.getDisplay(), eglSurface);
        eglSurface = EGL14.EGL_NO_SURFACE;
    }

    public final void makeCurrent() {
        // Binds this surface for both drawing and reading, together with the core's context, to
        // the calling thread.
        if (!EGL14.eglMakeCurrent(eglCore.getDisplay(), eglSurface, eglSurface, eglCore.getContext())) {
            throw new RuntimeException("eglMakeCurrent failed");
        }
    }

    /**
     * Shows what was drawn; a lost surface only logs.
     */
    public final void swapBuffers() {
        if (!EGL14.eglSwapBuffers(eglCore.getDisplay(), eglSurface)) {
            timber.log.Timber.e("eglSwapBuffers: EGL error 0x%x", EGL14.eglGetError());
        }
    }
}
