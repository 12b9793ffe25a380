// This project's stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics, not served here):
// it sends nothing anywhere and only logs what it is given.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * One shared instance, ignoring the context; an in-memory flag, starting true, decides whether
 * user properties and events get logged.
 */
public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;
    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
        Log.i(TAG, "Analytics collection enabled: " + enabled);
    }

    public void setUserProperty(String name, String value) {
        if (collectionEnabled) {
            Log.i(TAG, "User property " + name + " = " + value);
        }
    }

    public void logEvent(String name, Bundle params) {
        if (collectionEnabled) {
            Log.i(TAG, "Event " + name + " " + params);
        }
    }
}
