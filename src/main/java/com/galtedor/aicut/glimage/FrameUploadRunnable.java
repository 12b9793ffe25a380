/*
 * Per-frame GL work: latch the newest SurfaceTexture frame, draw it, read the segment buffer back,
 * and push it with the preview target's size to the filter processor. A successful push also
 * signals surface readiness, the first time only.
 */
package com.galtedor.aicut.glimage;

import android.graphics.SurfaceTexture;

import com.galtedor.aicut.customtypes.BufferImage;
import com.galtedor.aicut.glimage.core.RenderTarget;

import java.nio.ByteBuffer;

import timber.log.Timber;

public final class FrameUploadRunnable implements Runnable {
    @Override
    public final void run() {

        if(!glObserver.isGlInitialized()) {
            Timber.e("Background @execute!");
        } else {
            SurfaceTexture texture = glObserver.getSurfaceTexture();
            if(texture != null) {
                texture.updateTexImage();
            }

            glObserver.drawFrame();
            ByteBuffer buffer = CustomGlObserver.readSegmentBuffer(glObserver);
            RenderTarget renderTarget;
            // Nothing is emitted when either the buffer or the preview render target is missing.
            // The assignment inside the condition keeps the target for the size lookup.
            if(buffer != null && (renderTarget = CustomGlObserver.getPreviewRenderer(glObserver)) != null) {
                CustomGlObserver.getFilterProcessor(glObserver).onNext(new BufferImage(buffer, renderTarget.getDimens()));

                // compareAndSet lets only the call that flips the flag from false to true emit, so
                // readiness is signalled once until something resets the flag.
                if(CustomGlObserver.getDrawingFlag(glObserver).compareAndSet(false, true)) {
                    CustomGlObserver.getSurfaceReadySubject(glObserver).onNext(Boolean.valueOf(true));
                }
            }
        }
    }

    public FrameUploadRunnable(CustomGlObserver glObserver) {
        this.glObserver = glObserver;
    }

    final CustomGlObserver glObserver;
}
