/*
 * Builds an offscreen render target whose colour output lands in a texture that other passes can
 * sample through getTextureId. The constructor creates an empty texture sized by the Dimens with
 * the format and type from PixelParams, attaches it as colour attachment 0 of a new framebuffer,
 * and unbinds both. draw and readPixels bind that framebuffer around a caller's drawing callback
 * and then rebind framebuffer 0. release deletes both GL objects, and every call here needs a
 * current GL context.
 */
package com.galtedor.aicut.glimage.core;

import android.opengl.GLES20;

import com.galtedor.aicut.customtypes.Dimens;
import com.galtedor.aicut.customtypes.PixelParams;

import java.nio.ByteBuffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * An offscreen framebuffer with one texture of the given size and pixel layout as its colour
 * attachment.
 */
public final class RenderTarget {
    private final Dimens dimens;
    private final PixelParams pixelParams;
    private final int framebufferId;
    private final int textureId;

    public RenderTarget(Dimens dimens, PixelParams pixelParams) {
        Intrinsics.checkParameterIsNotNull(dimens, "dimens");
        Intrinsics.checkParameterIsNotNull(pixelParams, "pixelParams");
        this.dimens = dimens;
        this.pixelParams = pixelParams;
        textureId = TextureLoader.INSTANCE.createTexture();
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // Passing null as the data allocates storage with undefined contents, so the texture holds
        // nothing useful until something is drawn into the framebuffer.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, pixelParams.getColorFormat(), dimens.getWidth(), dimens.getHeight(), 0,
                pixelParams.getColorFormat(), pixelParams.getColorType(), null);
        int[] ids = new int[1];
        GLES20.glGenFramebuffers(1, ids, 0);
        framebufferId = ids[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureId, 0);
        // glGetError reports any pending error, so one left by an earlier call also surfaces here
        // as a RuntimeException.
        GlUtil.checkGlError("glFramebufferTexture2D");
        // Both bindings are cleared so later drawing goes to the window and later texture setup
        // does not modify this texture.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public final Dimens getDimens() {
        return dimens;
    }

    public final int getTextureId() {
        return textureId;
    }

    /**
     * Runs drawing with this target bound, then binds the window again.
     */
    public final void draw(Function0<Unit> drawing) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
        drawing.invoke();
        // Framebuffer 0 is bound whatever was bound before, so a draw nested inside another
        // target's draw leaves the window bound for the rest of the outer callback.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /**
     * Draws, then returns the target's pixels, rows from the framebuffer's bottom (y = 0) up.
     */
    public final ByteBuffer readPixels(Function0<Unit> drawing) {
        // Area times bytes per pixel: for an area of 5000 and 4 bytes per pixel the buffer holds
        // 20000 bytes.
        ByteBuffer buffer = ByteBuffer.allocateDirect(dimens.getArea() * pixelParams.getBytesPerPixel());
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
        drawing.invoke();
        // The read happens while this framebuffer is still bound, so it copies this target and not
        // the window, using the same format and type the texture was created with.
        GLES20.glReadPixels(0, 0, dimens.getWidth(), dimens.getHeight(), pixelParams.getColorFormat(), pixelParams.getColorType(), buffer);
        GlUtil.checkGlError("glReadPixels");
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        return buffer;
    }

    public final void release() {
        // The fields keep the deleted ids, so the target must not be drawn or read after this
        // call.
        GLES20.glDeleteFramebuffers(1, new int[]{framebufferId}, 0);
        TextureLoader.INSTANCE.deleteTexture(textureId);
    }
}
