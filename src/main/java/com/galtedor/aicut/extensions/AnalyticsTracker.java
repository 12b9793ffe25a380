/*
 * Sends analytics events and user properties to Firebase Analytics and, for events with a valid
 * Adjust event, to Adjust, writing each call to the Timber log first. The Firebase handle is a
 * static field that initialize must fill before anything is sent; until then each call is only
 * logged and then dropped. logEvent turns the event into its tracking name and packs the screen
 * name plus the typed parameters into a Bundle.
 */
package com.galtedor.aicut.extensions;

import android.content.Context;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 *
 * The class that communicates with Firebase Analytics SDK.
 *
 */
public final class AnalyticsTracker {

    /**
     * Static, so the single INSTANCE and every caller share one handle; it stays null until
     * initialize runs.
     */
    private static FirebaseAnalytics firebaseAnalytics;

    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    private AnalyticsTracker() {}

    /**
     * Must run before the other methods send anything; calling it again just reassigns the handle
     * from FirebaseAnalytics.getInstance.
     */
    public final void initialize(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Does nothing when initialize has not run yet.
     */
    public final void setCollectionEnabled() {
        FirebaseAnalytics analytics = firebaseAnalytics;
        if (analytics != null) {
            analytics.setAnalyticsCollectionEnabled(true);
        }
    }

    public final void setUserProperty(UserProperty property, String param) {

        Object[] logArgs = new Object[]{property.toPropertyValue(), param};
        // This log line is written even when Firebase is not initialized.
        timber.log.Timber.i("Firebase User Update, Property : %s, Param : %s", logArgs);

        if (firebaseAnalytics == null) return;

        String propertyName = property.toPropertyValue();
        FirebaseAnalytics analytics = firebaseAnalytics;
        if (analytics != null) {
            analytics.setUserProperty(propertyName, param);
        }
    }

    public final void logEvent(AnalyticsEvent event, ScreenName screenName, kotlin.Pair<? extends ParamKey, ? extends Object>... params) {
        // Builds a readable list for the log only: each param adds "key : value, ", so the text
        // ends with a separator whenever any param is given.
        String detail = "";
        for(int i = 0, length = params.length; i < length; ++i) {
            kotlin.Pair pair = params[i];
            ParamKey key = (ParamKey) pair.getFirst();
            Object value = pair.getSecond();
            detail += key.toParamKey() + " : " + value + ", ";
        }

        Object[] logArgs = new Object[]{event.toTrackingName(), screenName, detail};
        timber.log.Timber.i("Firebase Logged, Event : %s, Screen Name : %s, %s", logArgs);

        FirebaseAnalytics analytics = firebaseAnalytics;
        // Without initialize the event stops here, so Adjust is not reported either.
        if (analytics == null) return;

        String eventName = event.toTrackingName();
        Bundle bundle = new Bundle();
        String screenKey = ParamKey.SCREEN_NAME.toParamKey();
        String screenValue = screenName.toScreenValue();
        // The screen name is put first, so a param keyed SCREEN_NAME later in the array overwrites
        // it.
        bundle.putString(screenKey, screenValue);
        for(int i = 0, length = params.length; i < length; ++i) {
            kotlin.Pair pair = params[i];
            ParamKey key = (ParamKey) pair.getFirst();
            Object value = pair.getSecond();
            // A null value is stored as a null String entry; only String, Integer and Long values
            // reach the Bundle.
            if (value == null || value instanceof String) {
                String paramKey = key.toParamKey();
                String stringValue = (String) value;
                bundle.putString(paramKey, stringValue);
                continue;
            }

            if (value instanceof Integer) {
                String paramKey = key.toParamKey();
                int intValue = ((Number) value).intValue();
                bundle.putInt(paramKey, intValue);
                continue;
            }

            if (value instanceof Long) {
                String paramKey = key.toParamKey();
                long longValue = ((Number) value).longValue();
                bundle.putLong(paramKey, longValue);
                continue;
            }
            // Any other type, such as a Double or Boolean, is skipped with an error log while the
            // event is still sent.
            timber.log.Timber.e("Wrong type for Firebase param : " + key.toParamKey());
        }

        analytics.logEvent(eventName, bundle);

        // Adjust is reported only after Firebase, and only when the token gives a valid
        // AdjustEvent.
        AdjustEvent adjustEvent = event.toAdjustEvent();
        if (adjustEvent.isValid()) {
            Adjust.trackEvent(adjustEvent);
        }
    }
}
