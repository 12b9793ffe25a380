/*
 * Adds a color lookup step to the base filter. At draw time, LookupBindAction binds a lookup
 * texture on unit 1 and passes a blend intensity, and UnbindTextureAction unbinds it afterwards.
 * The lookup texture id is fixed at construction, while the intensity can change between draws.
 */
package com.galtedor.aicut.glimage.filter;

import android.opengl.GLES20;

import com.galtedor.aicut.customtypes.SafeFuncPair;

import com.galtedor.aicut.glimage.core.GlUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ColorLookupFilter extends BaseImageFilter {

    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    private int lookupLocation;
    private int intensityLocation;
    private final int textureId;
    private float intensity;

    /**
     * These static accessors let LookupBindAction read the private locations that initLocations
     * fills in.
     */
    public static final int getLookupLocation(ColorLookupFilter filter) {
        return filter.lookupLocation;
    }

    public static final int getIntensityLocation(ColorLookupFilter filter) {
        return filter.intensityLocation;
    }

    public final void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public final float getIntensity() {
        return this.intensity;
    }

    public final int getLookupTextureId() {
        return this.textureId;
    }
    
    @Override
    public ShaderProgram getVertexShaderType() {
        return ShaderProgram.VERTEX_GAUSSIAN;
    }

    @Override
    public ShaderProgram getFragmentShaderType() {
        // isExternal is already set by the base constructor when this runs, so the choice is valid
        // during program creation.
        return this.isExternal() ? ShaderProgram.FRAGMENT_EXT_COLOR_LOOKUP : ShaderProgram.FRAGMENT_2D_COLOR_LOOKUP;
    }

    @Override
    protected void initLocations() {
        lookupLocation = GLES20.glGetUniformLocation(this.getProgramId(), "sLookupTexture");
        GlUtil.checkLocation(lookupLocation, "sLookupTexture");

        intensityLocation = GLES20.glGetUniformLocation(this.getProgramId(), "uIntensity");
        GlUtil.checkLocation(intensityLocation, "uIntensity");
    }

    @Override
    protected SafeFuncPair<Function0<Unit>, Function0<Unit>> createDrawSteps() {
        // The set step binds the lookup texture and uploads the intensity. The unset step unbinds
        // GL_TEXTURE_2D on whichever unit is active, which is unit 1 after the set step.
        return new SafeFuncPair<Function0<Unit>, Function0<Unit>>(
                new LookupBindAction(this),
                UnbindTextureAction.UNBIND_TEXTURE
        );
    }

    public ColorLookupFilter(int textureId, boolean isExternal) {
        super(isExternal);
        this.textureId = textureId;

        // Assigned after the base constructor returns, so intensity reads 0 while the program is
        // being built and 1 from here on.
        intensity = 1f;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
