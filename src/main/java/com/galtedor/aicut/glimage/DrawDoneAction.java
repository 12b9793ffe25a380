/*
 * Ends a draw: it swaps the buffers of the observer's EGL surface when one exists, so the rendered
 * frame is posted, and it logs in either case. invoke returns Unit so the action fits Function0.
 */
package com.galtedor.aicut.glimage;

import com.galtedor.aicut.glimage.core.EglSurfaceBase;
import com.galtedor.aicut.glimage.core.GlUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DrawDoneAction extends Lambda implements Function0 {
    public final void drawDone() {
        EglSurfaceBase surface = CustomGlObserver.getEglSurface(this.observer);
        if(surface != null) {
            surface.swapBuffers();
        }
        GlUtil.log("Draw Done!");
    }

    @Override
    public Object invoke() {
        this.drawDone();
        return Unit.INSTANCE;
    }

    DrawDoneAction(CustomGlObserver observer) {
        super(0);
        this.observer = observer;
    }

    final CustomGlObserver observer;
}
