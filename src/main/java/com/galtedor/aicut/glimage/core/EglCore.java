/*
 * Sets up EGL in a fixed order: get and initialize the default display, choose a config, then
 * create a context on them. It throws RuntimeException at the first step that fails.
 * EglSurfaceBase reads the display, config and context through the package-private getters to
 * create and bind surfaces. These handles must therefore stay valid until release, which tears
 * them down.
 */
package com.galtedor.aicut.glimage.core;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;

/**
 * The EGL display, an RGBA8888 config and an OpenGL ES 2 context. flags is taken for the callers'
 * signature; no flag is defined.
 */
public final class EglCore {
    private EGLDisplay display;
    private EGLConfig config;
    private EGLContext context;

    public EglCore(EGLContext sharedContext, int flags) {
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        // eglInitialize writes the major version into index 0 and the minor version into index 1.
        // The values are not read afterwards.
        int[] version = new int[2];
        if (display == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(display, version, 0, version, 1)) {
            throw new RuntimeException("unable to initialize EGL14");
        }
        // Requests 8 bits for each of red, green, blue and alpha, plus ES 2 renderability. The
        // list must end with EGL_NONE.
        int[] attribs = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        // Only one config is requested. A count of zero means nothing matched, even when the call
        // itself returns true.
        if (!EGL14.eglChooseConfig(display, attribs, 0, configs, 0, 1, numConfigs, 0) || numConfigs[0] == 0) {
            throw new RuntimeException("unable to find an RGBA8888 ES2 EGL config");
        }
        config = configs[0];
        // A non-null shared context lets textures and other GL objects be shared with it. Null
        // gives an unshared context.
        context = EGL14.eglCreateContext(display, config, sharedContext != null ? sharedContext : EGL14.EGL_NO_CONTEXT,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        if (context == null || context == EGL14.EGL_NO_CONTEXT) {
            // The error code is read immediately after the failing call, so it belongs to that
            // call.
            throw new RuntimeException("eglCreateContext: EGL error 0x" + Integer.toHexString(EGL14.eglGetError()));
        }
    }

    final EGLDisplay getDisplay() {
        return display;
    }

    final EGLConfig getConfig() {
        return config;
    }

    final EGLContext getContext() {
        return context;
    }

    public final void makeNothingCurrent() {
        if (!EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)) {
            throw new RuntimeException("eglMakeCurrent failed");
        }
    }

    /**
     * Frees the context and the display; the object is unusable afterwards.
     */
    public final void release() {
        // Unbinding first means the context is not current when it is destroyed, so it is freed at
        // once.
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroyContext(display, context);
        EGL14.eglReleaseThread();
        EGL14.eglTerminate(display);
        // The fields are reset so that later calls see EGL_NO_DISPLAY and EGL_NO_CONTEXT instead
        // of the terminated handles.
        display = EGL14.EGL_NO_DISPLAY;
        context = EGL14.EGL_NO_CONTEXT;
        config = null;
    }
}
