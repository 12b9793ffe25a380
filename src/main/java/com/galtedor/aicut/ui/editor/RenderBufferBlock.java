package com.galtedor.aicut.ui.editor;

import com.galtedor.aicut.customtypes.BufferImage;

import java.nio.ByteBuffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Queued by LoadAndRenderBlock; owner.owner is that block's EditorView.
 */
final class RenderBufferBlock extends Lambda<Unit> implements Function0<Unit> {
    final LoadAndRenderBlock owner;

    RenderBufferBlock(LoadAndRenderBlock owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        try {
        renderBuffer();
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
        return Unit.INSTANCE;
    }

    // This runs on a background thread, don't call anything that touches UI
    public final void renderBuffer() throws Throwable {
        final ByteBuffer buffer;

        // Throws if the editor holds no image when this runs.
        BufferImage bufferImage = EditorView.getBufferImage(this.owner.owner);
        if (bufferImage == null) {
            throw new NullPointerException("No Buffer Set");
        }

        buffer = bufferImage.getBuffer();

        // Only the pixel buffer is pushed; the image size is not passed along.
        this.owner
                .owner
                .getClassifyingObjectDetector()
                .process(buffer);
    }

}
