/*
 * Latches the newest frame of the observer's SurfaceTexture and reads the segment buffer back. It
 * returns null when GL is not initialized, and otherwise returns whatever readSegmentBuffer gives.
 */
package com.galtedor.aicut.glimage;

import android.graphics.SurfaceTexture;

import java.nio.ByteBuffer;
import java.util.concurrent.Callable;

import timber.log.Timber;

public final class FrameReadCallable implements Callable<ByteBuffer> {
    @Override
    public final ByteBuffer call() {

        if(!glObserver.isGlInitialized()) {
            Timber.e("Background! @submit");
            return null;
        } else {
            SurfaceTexture texture = glObserver.getSurfaceTexture();
            if(texture != null) {
                // updateTexImage needs the GL context current on the calling thread. Without a
                // SurfaceTexture, the read uses whatever the texture already holds.
                texture.updateTexImage();
            }

            return CustomGlObserver.readSegmentBuffer(glObserver);
        }
    }



    public FrameReadCallable(CustomGlObserver glObserver) {
        this.glObserver = glObserver;
    }

    final CustomGlObserver glObserver;
}
