/*
 * Blur filter that relies entirely on the base class's shared uniforms: blur radius, texel offsets
 * and the color values. It adds no uniform lookups, and its set and unset steps do nothing.
 */
package com.galtedor.aicut.glimage.filter;

import com.galtedor.aicut.customtypes.SafeFuncPair;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GaussianBlurFilter extends BaseImageFilter {

    @Override
    public ShaderProgram getVertexShaderType() {
        return ShaderProgram.VERTEX_GAUSSIAN;
    }

    @Override
    public ShaderProgram getFragmentShaderType() {
        // External input uses FRAGMENT_EXT, the blur shader built for an external sampler.
        return this.isExternal() ? ShaderProgram.FRAGMENT_EXT : ShaderProgram.FRAGMENT_2D_GAUSSIAN;
    }

    @Override
    protected void initLocations() {
    }

    @Override
    protected SafeFuncPair<Function0<Unit>, Function0<Unit>> createDrawSteps() {
        return new SafeFuncPair<Function0<Unit>, Function0<Unit>>(
                NoOpPreDraw.NOOP_PRE,
                NoOpPostDraw.NOOP_POST
        );
    }

    public GaussianBlurFilter(boolean isExternal) {
        super(isExternal);
    }

}
