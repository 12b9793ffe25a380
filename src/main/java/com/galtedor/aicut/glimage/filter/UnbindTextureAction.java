/*
 * Unset step shared through UNBIND_TEXTURE that binds GL_TEXTURE_2D to 0 on the active texture
 * unit. After ColorLookupFilter's set step, that unit is unit 1.
 */
package com.galtedor.aicut.glimage.filter;

import android.opengl.GLES20;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UnbindTextureAction extends Lambda implements Function0 {
    public static final UnbindTextureAction UNBIND_TEXTURE = new UnbindTextureAction();

    @Override
    public Object invoke() {
        this.unbindTexture();
        return Unit.INSTANCE;
    }

    public final void unbindTexture() {
        // Only the GL_TEXTURE_2D target is cleared, whatever target the filter's input texture
        // uses.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    UnbindTextureAction() {
        super(0);
    }
}
