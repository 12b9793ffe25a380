/*
 * Forwards its stored target, texture drawer and clearFirst flag to the observer's drawProgram.
 * Because invoke runs that call and returns Unit, the draw can be passed around as a Function0 and
 * run later.
 */
package com.galtedor.aicut.glimage;

import com.galtedor.aicut.glimage.core.RenderTarget;
import com.galtedor.aicut.glimage.filter.TextureDrawer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DrawTextureAction extends Lambda implements Function0 {
    public final void drawTexture() {
        observer.drawProgram(this.target, this.textureDrawer, this.clearFirst);
    }

    @Override
    public Object invoke() {
        this.drawTexture();
        return Unit.INSTANCE;
    }

    DrawTextureAction(CustomGlObserver observer, RenderTarget target, TextureDrawer textureDrawer, boolean clearFirst) {
        super(0);
        this.observer = observer;
        this.target = target;
        this.textureDrawer = textureDrawer;
        this.clearFirst = clearFirst;
    }

    final CustomGlObserver observer;
    final RenderTarget target;
    final TextureDrawer textureDrawer;
    final boolean clearFirst;
}
