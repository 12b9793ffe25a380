/*
 * Draws the texture drawer into the target without clearing it. Then, if an overlay program is
 * present, it renders that program on top with blending set so that only the alpha channel
 * changes.
 */
package com.galtedor.aicut.glimage;

import android.opengl.GLES20;

import com.galtedor.aicut.glimage.core.RenderTarget;
import com.galtedor.aicut.glimage.filter.GlProgram;
import com.galtedor.aicut.glimage.filter.TextureDrawer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DrawOverlayAction extends Lambda implements Function0 {
    public final void drawOverlay() {
        observer.drawProgram(this.target, this.textureDrawer, false);
        if(this.program != null) {
            GLES20.glEnable(GLES20.GL_BLEND);
            // The colour factors ZERO and ONE keep the destination RGB, and the alpha factors ONE
            // and ZERO replace the destination alpha with the program's. For example, a pixel
            // (0.8, 0.4, 0.2, 1.0) under source alpha 0.3 becomes (0.8, 0.4, 0.2, 0.3).
            GLES20.glBlendFuncSeparate(GLES20.GL_ZERO, GLES20.GL_ONE, GLES20.GL_ONE, GLES20.GL_ZERO);
            GLES20.glViewport(0, 0, this.target.getDimens().getWidth(), this.target.getDimens().getHeight());
            observer.getGlRenderer().draw(this.program, observer.getOrthoMatrix(this.target.getDimens()));
            // Blending is switched off again so later draws on this context are not affected.
            GLES20.glDisable(GLES20.GL_BLEND);
        }

    }

    @Override
    public Object invoke() {
        this.drawOverlay();
        return Unit.INSTANCE;
    }

    DrawOverlayAction(CustomGlObserver observer, RenderTarget target, TextureDrawer textureDrawer, GlProgram program) {
        super(0);
        this.observer = observer;
        this.target = target;
        this.textureDrawer = textureDrawer;
        this.program = program;
    }

    final CustomGlObserver observer;
    final RenderTarget target;
    final TextureDrawer textureDrawer;
    final GlProgram program;
}
