/*
 * Per-draw set step for ColorLookupFilter. It binds the filter's lookup texture on unit 1, points
 * sLookupTexture at that unit and uploads the current intensity.
 */
package com.galtedor.aicut.glimage.filter;

import android.opengl.GLES20;

import com.galtedor.aicut.glimage.core.GlUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LookupBindAction extends Lambda implements Function0 {

    final ColorLookupFilter filter;

    @Override
    public Object invoke() {
        this.bindUniforms();
        return Unit.INSTANCE;
    }

    public final void bindUniforms() {
        // Using unit 1 leaves the input texture on unit 0 in place. Unit 1 stays active
        // afterwards, so the later unbind calls in draw act on it.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.filter.getLookupTextureId());
        GLES20.glUniform1i(ColorLookupFilter.getLookupLocation(this.filter), 1);
        GlUtil.checkGlError("glUniform1i");
        // The intensity is read at draw time, so a setIntensity call between draws takes effect on
        // the next draw.
        GLES20.glUniform1f(ColorLookupFilter.getIntensityLocation(this.filter), this.filter.getIntensity());
        GlUtil.checkGlError("glUniform1f");
    }

    LookupBindAction(ColorLookupFilter filter) {
        super(0);
        this.filter = filter;
    }
}
