/*
 * Creates, fills and deletes GL_TEXTURE_2D textures on the current GL context through one shared
 * instance. generateTextures makes texture names and gives each of them linear filtering and edge
 * clamping through applyTextureParams. loadTextureFromBitmap uploads a bitmap into such a texture.
 * loadTextureFromAsset reads an asset, optionally decrypts it with CryptoUtils, decodes it and
 * hands the bitmap to loadTextureFromBitmap. Every method issues GL calls, so it must run on a
 * thread with a current GL context.
 */
package com.galtedor.aicut.glimage.core;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.galtedor.aicut.extensions.BitmapUtils;
import com.galtedor.aicut.extensions.Cr;
import com.galtedor.aicut.extensions.CryptoUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.InputStream;

public final class TextureLoader {
    public static final TextureLoader INSTANCE = new TextureLoader();

    private TextureLoader() {
    }

    /**
     * Linear min filtering without mipmaps and clamp-to-edge wrapping are what OpenGL ES 2.0 needs
     * to sample non-power-of-two textures. The final bind to 0 leaves no texture bound to
     * GL_TEXTURE_2D on the active unit.
     */
    private final void applyTextureParams(int texId) {
        int textureType = GLES20.GL_TEXTURE_2D;

        GLES20.glBindTexture(textureType, texId);
        GlUtil.checkGlError("glBindTexture " + texId);

        GLES20.glTexParameterf(textureType, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(textureType, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(textureType, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(textureType, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GlUtil.checkGlError("glTexParameter");

        GLES20.glBindTexture(textureType, 0);
    }

    public final int createTexture() {
        return generateTextures(1)[0];
    }

    private final int[] generateTextures(int num) {
        int[] texIds = new int[num];
        GLES20.glGenTextures(num, texIds, 0);
        GlUtil.checkGlError("glGenTextures");

        for (int texId : texIds) {
            INSTANCE.applyTextureParams(texId);
        }
        return texIds;
    }

    public final int loadTextureFromAsset(AssetManager assetManager, String filePath, boolean isEncrypt) throws Throwable {
        Intrinsics.checkParameterIsNotNull(assetManager, "assetManager");
        Intrinsics.checkParameterIsNotNull(filePath, "filePath");
        byte[] data;
        // When isEncrypt is set, the raw asset bytes are decrypted with the key from Cr before
        // decoding; otherwise they are decoded as read.
        if (isEncrypt) {
            InputStream inputStream = assetManager.open(filePath);
            Intrinsics.checkExpressionValueIsNotNull(inputStream, "assetManager.open(filePath)");
            byte[] readBuffer = CryptoUtils.readAllBytes(inputStream);
            data = CryptoUtils.decryptAes(readBuffer, Cr.instance.k());
        } else {
            InputStream inputStream = assetManager.open(filePath);
            Intrinsics.checkExpressionValueIsNotNull(inputStream, "assetManager.open(filePath)");
            data = CryptoUtils.readAllBytes(inputStream);
        }

        // BitmapFactory returns null for bytes it cannot decode, and the next check then throws,
        // so no texture is created.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        Intrinsics.checkExpressionValueIsNotNull(bitmap, "bitmap");
        return loadTextureFromBitmap(bitmap, true);
    }

    public final void deleteTexture(int textureId) {
        GLES20.glDeleteTextures(1, new int[] { textureId }, 0);
    }

    /**
     * Returns the largest texture width or height the current context accepts, and logs it.
     */
    public final int getMaxTextureSize() {
        int[] data = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, data, 0);
        timber.log.Timber.d("Max Texture Size : %d", Integer.valueOf(data[0]));
        return data[0];
    }

    public final int loadTextureFromBitmap(Bitmap bitmap, boolean doRecycle) throws Throwable {
        Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
        timber.log.Timber.d("%s", BitmapUtils.describe(bitmap));
        // The new texture already has its filter and wrap parameters from generateTextures.
        int texId = generateTextures(1)[0];
        if (texId != 0) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texId);
            GlUtil.checkGlErrorSafe("glBindTexture " + texId);
            // Uploads mip level 0 using the bitmap's own size and format.
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            GlUtil.checkGlErrorSafe("texImage2D");

            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        }

        // Recycling happens before the zero-id check, so with doRecycle set the bitmap is gone
        // even when the method then throws. Pass false to keep using the bitmap.
        if (doRecycle) {
            bitmap.recycle();
        }
        if (texId == 0) {
            throw (new RuntimeException("Error loading texture!"));
        } else {
            return texId;
        }
    }
}
