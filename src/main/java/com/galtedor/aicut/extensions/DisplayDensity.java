/*
 * Holds the screen density and scaled density in static fields, reached through a singleton. Both
 * start at -1 in the static initializer, and init copies them from the context's DisplayMetrics.
 * Until then, each getter logs an error and returns 1.0, so callers such as DimensionUtils still
 * get a usable factor.
 */
package com.galtedor.aicut.extensions;

import android.content.Context;
import android.util.DisplayMetrics;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Util for getting display density. This should be
 * initialized before accessed.
 */
public final class DisplayDensity {
    public static final DisplayDensity instance;

    /**
     * Static, so one init call affects every user of the instance.
     */
    private static float density;
    private static float scaledDensity;

    private DisplayDensity() {
    }

    public final float getDensity() {
        float density = DisplayDensity.density;
        // Catches both the -1 sentinel before init and a zero value from the metrics. The field
        // itself is left unchanged.
        if(density <= 0) {
            Timber.e("Wrong Density value");
            density = 1.0F;
        }
        return density;
    }

    public final float getScaledDensity() {
        float scaledDensity = DisplayDensity.scaledDensity;
        if (scaledDensity <= 0) {
            Timber.e("Wrong Scaled Density value");
            scaledDensity = 1.0F;
        }
        return scaledDensity;
    }

    public final void init(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        density = displayMetrics.density;
        scaledDensity = displayMetrics.scaledDensity;

        // Logged through the getters, so a zero metric shows in the log as 1.0 even though the
        // field still holds zero.
        Timber.d("density : %f", new Object[] { getDensity() });
        Timber.d("scaled density : %f", new Object[] { getScaledDensity() });
    }

    static
    {
        instance = new DisplayDensity();
        density = -1.0F;
        scaledDensity = -1.0F;
    }
}
