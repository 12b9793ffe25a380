/*
 * Runs image classification off the UI thread. invoke reads back the BufferImage stored on the
 * EditorView, takes its ByteBuffer and hands it to the editor's classifying object detector.
 */
package com.galtedor.aicut.ui.editor;

import com.galtedor.aicut.customtypes.BufferImage;

import java.nio.ByteBuffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Queued by LoadAndClassifyBlock; owner.owner is that block's EditorView.
 */
final class ClassifyBufferBlock extends Lambda<Unit> implements Function0<Unit> {
    final LoadAndClassifyBlock owner;

    ClassifyBufferBlock(LoadAndClassifyBlock owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        try {
        classifyBuffer();
        } catch (Throwable e) {
            // Function0.invoke cannot declare checked exceptions, so any failure leaves as a
            // RuntimeException with the original as its cause, including the NullPointerException
            // for a missing image.
            throw new RuntimeException(e);
        }
        return Unit.INSTANCE;
    }

    // This runs on a background thread, don't call anything that touches UI
    public final void classifyBuffer() throws Throwable {
        final ByteBuffer buffer;

        BufferImage bufferImage = EditorView.getBufferImage(this.owner.owner);
        if (bufferImage == null) {
            throw new NullPointerException("No Buffer Set");
        }

        buffer = bufferImage.getBuffer();

        this.owner
                .owner
                .getClassifyingObjectDetector()
                .process(buffer);
    }

}
