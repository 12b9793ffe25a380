/*
 * Base for shader filters that draw a texture as a triangle strip with adjustable brightness,
 * contrast, saturation, blur radius and texel offsets. The constructor links the program from the
 * subclass's shader choices, looks up the shared attribute and uniform locations, then lets
 * initLocations fetch extra ones. draw uploads all shared state with the input on texture unit 0
 * and wraps the draw call in the set and unset steps from createDrawSteps. Setters only store
 * values, which take effect on the next draw.
 */
package com.galtedor.aicut.glimage.filter;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.galtedor.aicut.customtypes.Dimens;
import com.galtedor.aicut.customtypes.SafeFuncPair;
import com.galtedor.aicut.customtypes.XY;

import com.galtedor.aicut.glimage.core.GlUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.nio.FloatBuffer;

abstract public class BaseImageFilter implements TextureDrawer {

    public static final Companion companion = new Companion((DefaultConstructorMarker)null);

    private int programId;
    private int positionLocation;
    private int texCoordLocation;
    private int mvpMatrixLocation;
    private int texMatrixLocation;
    private int textureLocation;
    private int brightnessLocation;
    private int contrastLocation;
    private int saturationLocation;
    private int blurLocation;
    private int texelWidthLocation;
    private int texelHeightLocation;
    /**
     * Brightness and blur radius start at 0, while contrast and saturation are set to 1 in the
     * constructor. Each value is sent to its uniform on every draw.
     */
    private float brightness;
    private float contrast;
    private float saturation;
    private float blurRadius;
    /**
     * Null until setSize is called; while null, computeTexelOffset falls back to a fixed offset.
     */
    private Dimens size;
    /**
     * Fixed at construction. It selects the bind target here, and subclasses use it to choose
     * their fragment shader.
     */
    private final boolean external;

    public final void setBrightnessValue(float value) {
        this.brightness = value;
    }

    public final void setContrast(float value) {
        this.contrast = value;
    }

    public final void setSaturation(float value) {
        this.saturation = value;
    }

    public final void setBlurRadius(float value) {
        this.blurRadius = value;
    }

    public final void setSize(Dimens size) {
        this.size = size;
    }

    // Texel offsets for the shader: 4 texels of the current size, or a small fixed offset when no size is set.
    private final XY computeTexelOffset() {
        Dimens size = this.size;
        // Example: a size of 1000×500 gives offsets of 0.004 and 0.008.
        return size != null ? new XY(4.0F / size.getWidth(), 4.0F / size.getHeight()) : new XY(0.001F, 0.001F);
    }

    // GL_TEXTURE_EXTERNAL_OES for external textures, otherwise GL_TEXTURE_2D.
    private final int getTextureTarget() {
        return this.external ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D;
    }

    protected final boolean isExternal() {
        return this.external;
    }

    protected final int getProgramId() {
        return this.programId;
    }

    /**
     * These four abstract methods are called from this class's constructor, before the subclass
     * constructor body runs, so they must not depend on fields the subclass assigns itself.
     */
    public abstract ShaderProgram getVertexShaderType();

    public abstract ShaderProgram getFragmentShaderType();

    protected abstract void initLocations();

    /**
     * Returns a pair of steps. The set step runs after the shared uniforms are set and before
     * glDrawArrays. The unset step runs after the texture is unbound, while the program is still
     * in use.
     */
    protected abstract SafeFuncPair<Function0<Unit>, Function0<Unit>> createDrawSteps();

    @Override
    public void draw(float[] mvpMatrix, FloatBuffer vertexBuffer, int firstVertex, int vertexCount, int coordsPerVertex, int vertexStride, float[] texMatrix, FloatBuffer texBuffer, int textureId, int texStride) {
        Intrinsics.checkParameterIsNotNull(mvpMatrix, "mvpMatrix");
        Intrinsics.checkParameterIsNotNull(vertexBuffer, "vertexBuffer");
        Intrinsics.checkParameterIsNotNull(texMatrix, "texMatrix");
        Intrinsics.checkParameterIsNotNull(texBuffer, "texBuffer");
        GlUtil.checkGlError("draw start");

        // The program must be current before any glUniform call, because uniforms are set on the
        // current program.
        GLES20.glUseProgram(this.programId);
        GlUtil.checkGlError("glUseProgram");
        // The input texture is bound on unit 0, and sTexture is pointed at that unit.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GlUtil.checkGlError("glActiveTexture");

        GLES20.glBindTexture(this.getTextureTarget(), textureId);
        GlUtil.checkGlError("glBindTexture");
        GLES20.glUniform1i(this.textureLocation, 0);
        GlUtil.checkGlError("glUniform1i");

        GLES20.glUniformMatrix4fv(this.mvpMatrixLocation, 1, false, mvpMatrix, 0);
        GlUtil.checkGlError("glUniformMatrix4fv");
        GLES20.glUniformMatrix4fv(this.texMatrixLocation, 1, false, texMatrix, 0);
        GlUtil.checkGlError("glUniformMatrix4fv");

        GLES20.glEnableVertexAttribArray(this.positionLocation);
        GlUtil.checkGlError("glEnableVertexAttribArray");
        GLES20.glVertexAttribPointer(this.positionLocation, coordsPerVertex, GLES20.GL_FLOAT, false, vertexStride, vertexBuffer);
        GlUtil.checkGlError("glVertexAttribPointer");
        GLES20.glEnableVertexAttribArray(this.texCoordLocation);
        GlUtil.checkGlError("glEnableVertexAttribArray");
        // Texture coordinates are always read as two floats per vertex, while the width of each
        // position comes from coordsPerVertex.
        GLES20.glVertexAttribPointer(this.texCoordLocation, 2, GLES20.GL_FLOAT, false, texStride, texBuffer);
        GlUtil.checkGlError("glVertexAttribPointer");

        GLES20.glUniform1f(this.brightnessLocation, this.brightness);
        GlUtil.checkGlError("glUniform1f");
        GLES20.glUniform1f(this.contrastLocation, this.contrast);
        GlUtil.checkGlError("glUniform1f");
        GLES20.glUniform1f(this.saturationLocation, this.saturation);
        GlUtil.checkGlError("glUniform1f");
        GLES20.glUniform1f(this.blurLocation, this.blurRadius);
        GlUtil.checkGlError("glUniform1f");
        // computeTexelOffset is evaluated once per axis; both calls read the same size field.
        GLES20.glUniform1f(this.texelWidthLocation, this.computeTexelOffset().getX());
        GlUtil.checkGlError("glUniform1f");
        GLES20.glUniform1f(this.texelHeightLocation, this.computeTexelOffset().getY());
        GlUtil.checkGlError("glUniform1f");

        // createDrawSteps is called here and again after drawing, so each draw builds two pairs
        // and uses one half of each.
        this.createDrawSteps().getSet().invoke();

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, firstVertex, vertexCount);
        GlUtil.checkGlError("glDrawArrays");

        // Teardown runs in this order: attributes are disabled, the texture is unbound on the
        // active unit, the subclass unset step runs, and then the program is cleared.
        GLES20.glDisableVertexAttribArray(this.positionLocation);
        GLES20.glDisableVertexAttribArray(this.texCoordLocation);
        GLES20.glBindTexture(this.getTextureTarget(), 0);
        this.createDrawSteps().getUnset().invoke();
        GLES20.glUseProgram(0);
    }


    public void release() {
        timber.log.Timber.d("deleting program %d", Integer.valueOf(this.programId));
        GLES20.glDeleteProgram(this.programId);
        // -1 is stored once the GL program has been deleted.
        this.programId = -1;
    }


    public BaseImageFilter(boolean isExternal) {
        super();
        this.external = isExternal;

        this.contrast = 1f;
        this.saturation = 1f;

        // Requires a current GL context. A result of 0 means the program could not be built; both
        // shader sources are then logged before the exception is thrown.
        this.programId = GlUtil.createProgram(getVertexShaderType().getCode(), this.getFragmentShaderType().getCode());

        if (this.programId == 0) {
            timber.log.Timber.d("v s : %s", getVertexShaderType().getCode());
            timber.log.Timber.d("f s : %s", getFragmentShaderType().getCode());
            throw (new RuntimeException("Unable to create program"));
        } else {
            // Every subclass gets the same eleven lookups, each passed to GlUtil.checkLocation
            // together with its name.
            this.positionLocation = GLES20.glGetAttribLocation(this.programId, "aPosition");
            GlUtil.checkLocation(this.positionLocation, "aPosition");

            this.texCoordLocation = GLES20.glGetAttribLocation(this.programId, "aTextureCoord");
            GlUtil.checkLocation(texCoordLocation, "aTextureCoord");

            this.mvpMatrixLocation = GLES20.glGetUniformLocation(this.programId, "uMVPMatrix");
            GlUtil.checkLocation(mvpMatrixLocation, "uMVPMatrix");

            this.texMatrixLocation = GLES20.glGetUniformLocation(this.programId, "uTexMatrix");
            GlUtil.checkLocation(texMatrixLocation, "uTexMatrix");

            this.textureLocation = GLES20.glGetUniformLocation(this.programId, "sTexture");
            GlUtil.checkLocation(textureLocation, "sTexture");

            this.brightnessLocation = GLES20.glGetUniformLocation(this.programId, "uBrightness");
            GlUtil.checkLocation(brightnessLocation, "uBrightness");

            this.contrastLocation = GLES20.glGetUniformLocation(this.programId, "uContrast");
            GlUtil.checkLocation(contrastLocation, "uContrast");

            this.saturationLocation = GLES20.glGetUniformLocation(this.programId, "uSaturation");
            GlUtil.checkLocation(saturationLocation, "uSaturation");

            this.blurLocation = GLES20.glGetUniformLocation(this.programId, "uBlur");
            GlUtil.checkLocation(blurLocation, "uBlur");

            this.texelWidthLocation = GLES20.glGetUniformLocation(this.programId, "uTexelWidthOffset");
            GlUtil.checkLocation(texelWidthLocation, "uTexelWidthOffset");

            this.texelHeightLocation = GLES20.glGetUniformLocation(this.programId, "uTexelHeightOffset");
            GlUtil.checkLocation(texelHeightLocation, "uTexelHeightOffset");

            // Runs last, once programId holds the linked program, so subclasses can look up their
            // own uniforms through getProgramId.
            initLocations();
        }
    }

    /**
     * Holder with no members; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
