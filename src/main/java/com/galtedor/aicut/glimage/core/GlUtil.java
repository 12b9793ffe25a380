package com.galtedor.aicut.glimage.core;

import android.opengl.GLES20;

import java.nio.ByteBuffer;

import timber.log.Timber;

/**
 * Shader program building, GL error checks and buffer uploads. Every call needs a current GL
 * context on the calling thread.
 */
public final class GlUtil {

    private GlUtil() {
    }

    /**
     * Returns the linked program, or 0 when a shader does not compile or the program does not
     * link (the reason is logged).
     */
    public static final int createProgram(String vertexSource, String fragmentSource) {
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (vertexShader == 0 || fragmentShader == 0) {
            return 0;
        }
        int program = GLES20.glCreateProgram();
        checkGlError("glCreateProgram");
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        // The shaders go with the program once it is deleted.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
        if (linkStatus[0] != GLES20.GL_TRUE) {
            Timber.e("Could not link program: %s", GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        checkGlError("glCreateShader type=" + type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            Timber.e("Could not compile shader %d: %s", type, GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    /**
     * Throws when GL has an error pending.
     */
    public static final void checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new RuntimeException(op + ": glError 0x" + Integer.toHexString(error));
        }
    }

    /**
     * Like checkGlError, but only logs.
     */
    public static final void checkGlErrorSafe(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            Timber.e("%s: glError 0x%x", op, error);
        }
    }

    /**
     * A location below 0 means the program has no such attribute or uniform.
     */
    public static final void checkLocation(int location, String label) {
        if (location < 0) {
            throw new RuntimeException("Unable to locate '" + label + "' in program");
        }
    }

    public static final void log(String message) {
        Timber.d(message);
    }

    /**
     * Uploads width x height pixels of the given format (one byte a channel) into a new
     * GL_TEXTURE_2D and returns its id.
     */
    public static final int uploadBuffer(ByteBuffer buffer, int width, int height, int format) {
        int textureId = TextureLoader.INSTANCE.createTexture();
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, format, width, height, 0, format, GLES20.GL_UNSIGNED_BYTE, buffer);
        checkGlError("glTexImage2D");
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return textureId;
    }
}
