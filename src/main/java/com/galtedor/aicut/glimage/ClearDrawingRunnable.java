/*
 * Clears the observer's drawing and, when built with repaint true, pushes true onto the observer's
 * filter subject. If GL is not initialized it only logs an error.
 */
package com.galtedor.aicut.glimage;

import timber.log.Timber;

public final class ClearDrawingRunnable implements Runnable {
    @Override
    public final void run() {
        if(!glObserver.isGlInitialized()) {
            Timber.e("Background @execute!");
        } else {
            glObserver.clearDrawing();
            if(this.repaint) {
                CustomGlObserver.getFilterSubject(glObserver).onNext(Boolean.valueOf(true));
            }

        }
    }

    public ClearDrawingRunnable(CustomGlObserver glObserver, boolean repaint) {
        this.glObserver = glObserver;
        this.repaint = repaint;
    }

    final CustomGlObserver glObserver;
    final boolean repaint;
}
