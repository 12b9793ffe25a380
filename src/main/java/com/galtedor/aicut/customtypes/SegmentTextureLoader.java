/*
 * TextureLoader that uploads an in-memory BufferImage as an OpenGL texture. loadTexture reads the
 * image's byte buffer and its Dimens, then passes them to GlUtil.uploadBuffer with the GL_RGBA
 * format. It returns the texture id that call produces, which the caller must later delete.
 */
package com.galtedor.aicut.customtypes;

import static android.opengl.GLES20.GL_RGBA;

import android.content.Context;

import com.galtedor.aicut.glimage.core.GlUtil;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class SegmentTextureLoader implements TextureLoader {
    private final BufferImage segment;

    @Override
    public int loadTexture(Context context) {
        // The context is only checked for null; the texture is built entirely from the stored
        // segment.
        Intrinsics.checkParameterIsNotNull(context, "context");
        BufferImage image = this.segment;
        ByteBuffer buffer = image.getBuffer();
        Dimens size = image.getSize();
        return GlUtil.uploadBuffer(buffer, size.getWidth(), size.getHeight(), GL_RGBA);
    }

    public SegmentTextureLoader(BufferImage segment) {
        super();
        Intrinsics.checkParameterIsNotNull(segment, "segment");
        this.segment = segment;
    }
}
