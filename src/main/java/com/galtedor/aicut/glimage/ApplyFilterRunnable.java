/*
 * Applies one filter to the background layer, the salient layer or both, depending on the segment
 * type it was built with. It passes its stored context and filter to CustomGlObserver's static
 * helpers. It does this only when the observer reports GL as initialized; otherwise it logs an
 * error and returns.
 */
package com.galtedor.aicut.glimage;

import android.content.Context;

import com.galtedor.aicut.customtypes.Filter;
import com.galtedor.aicut.ui.editor.action.SegmentType;

import timber.log.Timber;

public final class ApplyFilterRunnable implements Runnable {
    @Override
    public final void run() {
        if(!glObserver.isGlInitialized()) {
            Timber.e("Background @execute!");
        } else {
            SegmentType type = this.segmentType;
            // Switching on a null segment type throws NullPointerException. WHOLE applies the
            // background filter before the salient one, and any other constant does nothing.
            switch(type) {
                case WHOLE:
                    CustomGlObserver.applyBackgroundFilterOf(glObserver,this.context, this.filter);
                    CustomGlObserver.applySalientFilterOf(glObserver,this.context, this.filter);
                    break;
                case SALIENT:
                    CustomGlObserver.applySalientFilterOf(glObserver,this.context, this.filter);
                    break;
                case BACKGROUND:
                    CustomGlObserver.applyBackgroundFilterOf(glObserver,this.context, this.filter);
                    break;
                default:
                    break;
            }
        }
    }

    public ApplyFilterRunnable(CustomGlObserver glObserver, SegmentType segmentType, Context context, Filter filter) {
        this.glObserver = glObserver;
        this.segmentType = segmentType;
        this.context = context;
        this.filter = filter;
    }

    final CustomGlObserver glObserver;
    final SegmentType segmentType;
    final Context context;
    final Filter filter;
}
