package com.galtedor.aicut.glimage;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

import timber.log.Timber;

/**
 * Runs on the GL executor. Returns null when GL isn't initialized, and renderFilteredImage turns
 * that null into a NullPointerException.
 */
public final class ReadImageTask implements Callable<Bitmap> {
    @Override
    public final Bitmap call() {

        if(!this.imageObserver.isGlInitialized()) {
            Timber.e("Background! @submit");
            return null;
        } else {
            return this.imageObserver.renderBackgroundBitmap(true);
        }
    }

    public ReadImageTask(CustomGlImageObserver imageObserver) {
        this.imageObserver = imageObserver;

    }

    final CustomGlImageObserver imageObserver;
}
