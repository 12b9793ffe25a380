package com.galtedor.aicut.glimage;

import com.galtedor.aicut.glimage.core.EglSurfaceBase;
import com.galtedor.aicut.glimage.core.GlUtil;

import h.Unit;
import h.e.a.Function0;
import h.e.b.Lambda;

/**
 * Swaps the EGL buffers to present what was drawn, then logs.
 */
final class DrawDoneAction extends Lambda implements Function0 {
    public final void drawDone() {
        EglSurfaceBase surface = CustomGlObserver.getEglSurface(this.observer);
        // With no EGL surface there is no swap, but the log still runs.
        if(surface != null) {
            surface.swapBuffers();
        }
        GlUtil.log("Draw Done!");
    }

    @Override
    public Object b() {
        this.drawDone();
        return Unit.a;
    }

    DrawDoneAction(CustomGlObserver observer) {
        super(0);
        this.observer = observer;
    }

    final CustomGlObserver observer;
}
