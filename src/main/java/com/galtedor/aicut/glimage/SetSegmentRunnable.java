/*
 * Replaces the segmentation overlay with a new processed image on the GL thread. It frees the old
 * overlay texture and salient render target, builds an OverlayTexture from the image and sized to
 * the window surface, and stores it and its texture on the observer. Finally it rebuilds the
 * salient renderer.
 */
package com.galtedor.aicut.glimage;

import android.content.Context;

import com.galtedor.aicut.customtypes.BufferImage;
import com.galtedor.aicut.customtypes.OverlayTexture;
import com.galtedor.aicut.customtypes.SegmentTextureLoader;
import com.galtedor.aicut.glimage.core.RenderTarget;

import timber.log.Timber;

public final class SetSegmentRunnable implements Runnable {
    @Override
    public final void run() {
        if(!glObserver.isGlInitialized()) {
            Timber.e("Background @execute!");
        } else {
            OverlayTexture overlayTexture = CustomGlObserver.getTexProgramFactory(glObserver);
            // The old texture is deleted here because the reference to it is overwritten by
            // setTexProgramFactory below.
            if(overlayTexture != null) {
                overlayTexture.deleteTexture();
            }

            RenderTarget it = CustomGlObserver.getSalientRenderer(glObserver);
            if(it != null) {
                it.release();
            }

            // The old target has been released, so the reference is cleared before
            // initSalientRendererOf creates a new one.
            CustomGlObserver.setSalientRenderer(glObserver, null);
            // The overlay is sized to the current window surface, not to the processed image's own
            // dimensions.
            OverlayTexture program = new OverlayTexture(new SegmentTextureLoader(this.processedImage), glObserver.getWindowSurfaceDimens());
            CustomGlObserver.setTexProgramFactory(glObserver, program);
            // Stored only after the overlay has been passed to setTexProgramFactory.
            CustomGlObserver.setLazyTexProgram(glObserver, program.getTexture(this.context, false));
            // The object layer is built again with the salient filter as it stands.
            CustomGlObserver.initSalientRendererOf(glObserver, this.context);
        }
    }

    public SetSegmentRunnable(CustomGlObserver glObserver, BufferImage processedImage, Context context) {
        this.glObserver = glObserver;
        this.processedImage = processedImage;
        this.context = context;
    }

    final CustomGlObserver glObserver;
    final BufferImage processedImage;
    final Context context;
}
