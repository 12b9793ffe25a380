/*
 * Draws one fixed 2D texture, given at construction, as a triangle strip with the VERTEX and
 * FRAGMENT_2D shaders unless a subclass overrides them. The constructor links the program, looks
 * up five attribute and uniform locations, then calls onProgramLinked. draw sets the matrices and
 * vertex attributes and calls beforeDraw before drawing. It then disables the attributes, unbinds
 * the texture, calls afterDraw and finally clears the program. Subclasses can extend it through
 * these hooks.
 */
package com.galtedor.aicut.glimage.filter;

import android.opengl.GLES20;

import com.galtedor.aicut.glimage.core.GlUtil;

import kotlin.jvm.internal.Intrinsics;

import java.nio.FloatBuffer;

public class GlProgram implements TextureDrawer {
    private final int textureId;
    private int positionLocation;
    private int texCoordLocation;
    private int mvpMatrixLocation;
    private int texMatrixLocation;
    private int textureLocation;
    private int programHandle;

    /**
     * createProgram runs inside this constructor, so shader-type overrides and onProgramLinked run
     * before a subclass's own constructor body.
     */
    public GlProgram(int textureId) {
        this.textureId = textureId;
        this.createProgram();
    }

    private final void createProgram() {
        programHandle = GlUtil.createProgram(getVertexShaderType().getCode(), getFragmentShaderType().getCode());
        // A result of 0 from GlUtil.createProgram means the program could not be built; no
        // locations are looked up in that case.
        if (programHandle == 0) {
            throw (new RuntimeException("Unable to create program"));
        } else {
            positionLocation = GLES20.glGetAttribLocation(programHandle, "aPosition");
            GlUtil.checkLocation(positionLocation, "aPosition");
            texCoordLocation = GLES20.glGetAttribLocation(programHandle, "aTextureCoord");
            GlUtil.checkLocation(texCoordLocation, "aTextureCoord");
            mvpMatrixLocation = GLES20.glGetUniformLocation(programHandle, "uMVPMatrix");
            GlUtil.checkLocation(mvpMatrixLocation, "uMVPMatrix");
            texMatrixLocation = GLES20.glGetUniformLocation(programHandle, "uTexMatrix");
            GlUtil.checkLocation(texMatrixLocation, "uTexMatrix");
            textureLocation = GLES20.glGetUniformLocation(programHandle, "sTexture");
            GlUtil.checkLocation(textureLocation, "sTexture");
            onProgramLinked();
        }
    }

    /**
     * Hook for subclasses to fetch their own uniform locations. programHandle already holds the
     * linked program when it runs.
     */
    protected void onProgramLinked() {
    }

    /**
     * Releases the program.
     */
    public void release() {
        timber.log.Timber.d("deleting program %d", Integer.valueOf(programHandle));
        GLES20.glDeleteProgram(programHandle);
        // -1 is stored once the program has been deleted.
        programHandle = -1;
    }

    protected ShaderProgram getVertexShaderType() {
        return ShaderProgram.VERTEX;
    }

    protected ShaderProgram getFragmentShaderType() {
        return ShaderProgram.FRAGMENT_2D;
    }

    public int getTextureId() {
        return this.textureId;
    }

    /**
     * Runs after all attributes and shared uniforms are set, with the program current, just before
     * glDrawArrays.
     */
    protected void beforeDraw() {
    }

    /**
     * Runs after the attributes are disabled and the texture unbound, but before glUseProgram(0),
     * so the program is still current.
     */
    protected void afterDraw() {
    }

    @Override
    public void draw(float[] mvpMatrix, FloatBuffer vertexBuffer, int firstVertex, int vertexCount, int coordsPerVertex, int vertexStride, float[] texMatrix, FloatBuffer texBuffer, int textureId, int texStride) {
        Intrinsics.checkParameterIsNotNull(mvpMatrix, "mvpMatrix");
        Intrinsics.checkParameterIsNotNull(vertexBuffer, "vertexBuffer");
        Intrinsics.checkParameterIsNotNull(texMatrix, "texMatrix");
        Intrinsics.checkParameterIsNotNull(texBuffer, "texBuffer");
        GlUtil.checkGlError("draw start");

        GLES20.glUseProgram(programHandle);
        GlUtil.checkGlError("glUseProgram");
        // Unit 0 is the unit that sTexture is pointed at below.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);

        // This program always draws its own texture; the textureId argument is not used.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.getTextureId());
        GLES20.glUniform1i(textureLocation, 0);
        GlUtil.checkGlError("glUniform1i");

        GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, mvpMatrix, 0);
        GlUtil.checkGlError("glUniformMatrix4fv");
        GLES20.glUniformMatrix4fv(texMatrixLocation, 1, false, texMatrix, 0);
        GlUtil.checkGlError("glUniformMatrix4fv");

        GLES20.glEnableVertexAttribArray(positionLocation);
        GlUtil.checkGlError("glEnableVertexAttribArray");
        GLES20.glVertexAttribPointer(positionLocation, coordsPerVertex, GLES20.GL_FLOAT, false, vertexStride, vertexBuffer);
        GlUtil.checkGlError("glVertexAttribPointer");
        GLES20.glEnableVertexAttribArray(texCoordLocation);
        GlUtil.checkGlError("glEnableVertexAttribArray");
        // Texture coordinates are always two floats per vertex, with their own stride.
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, texStride, texBuffer);
        GlUtil.checkGlError("glVertexAttribPointer");
        beforeDraw();

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, firstVertex, vertexCount);
        GlUtil.checkGlError("glDrawArrays");

        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(texCoordLocation);

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        afterDraw();
        GLES20.glUseProgram(0);
    }
}
