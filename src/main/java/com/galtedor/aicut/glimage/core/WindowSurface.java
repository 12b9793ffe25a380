package com.galtedor.aicut.glimage.core;

import android.view.Surface;

/**
 * EGL window surface.
 */
public class WindowSurface extends EglSurfaceBase {
    private Surface _surface;
    private boolean _releaseSurface;

    /**
     * Associates an EGL surface with the native window surface.
     * <p>
     * Set releaseSurface to true if you want the Surface to be released when release() is
     * called.
     */
    public WindowSurface(EglCore eglCore, Surface surface, boolean releaseSurface) {
        super(eglCore);
        createWindowSurface(surface);
        _surface = surface;
        _releaseSurface = releaseSurface;
    }


    public void release() {
        // The EGL surface goes first, before the Surface it was created on. Nulling the field
        // makes a second release call do nothing to the Surface.
        releaseEglSurface();
        if (_surface != null) {
            if (_releaseSurface) {
                _surface.release();
            }
            _surface = null;
        }
    }
}
