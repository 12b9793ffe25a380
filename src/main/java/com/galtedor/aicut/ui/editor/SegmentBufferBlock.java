package com.galtedor.aicut.ui.editor;

import com.galtedor.aicut.customtypes.BufferImage;
import com.galtedor.aicut.customtypes.Dimens;

import java.nio.ByteBuffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Queued by LoadAndSegmentBlock; reads the image back from the editor when it runs instead of holding
 * its own reference.
 */
final class SegmentBufferBlock extends Lambda<Unit> implements Function0<Unit> {
    final LoadAndSegmentBlock owner;

    SegmentBufferBlock(LoadAndSegmentBlock owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        try {
        extractSegments();
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
        return Unit.INSTANCE;
    }

    // This runs on a background thread, don't call anything that touches UI
    public final void extractSegments() throws Throwable {
        final ByteBuffer buffer;
        final Dimens dimens;
        // Throws if the editor holds no image when this runs.
        BufferImage bufferImage = EditorView.getBufferImage(this.owner.editor);
        if (bufferImage == null) {
            throw new NullPointerException("No Buffer Set");
        }

        // Buffer and size come from the same BufferImage, so the extractor gets matching
        // dimensions.
        buffer = bufferImage.getBuffer();
        dimens = bufferImage.getSize();

        this.owner.editor
                .getSegmentatingSalientExtractor()
                .publish(dimens, buffer);
    }

}
