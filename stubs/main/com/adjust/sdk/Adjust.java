// This project's stand-in for com.adjust.sdk.Adjust (Adjust SDK, not served here): sends nothing; it logs what it is
// given at INFO level, unless the config's log level (SUPRESS in this app) silences that, as the SDK's does.
package com.adjust.sdk;

import android.util.Log;

public class Adjust {
    private static LogLevel logLevel = LogLevel.INFO;

    private Adjust() {
    }

    public static void onCreate(AdjustConfig config) {
        logLevel = config.logLevel;
        log("Started, app token " + config.appToken + ", environment " + config.environment);
    }

    public static void trackEvent(AdjustEvent event) {
        log("Tracked event " + event.eventToken);
    }

    public static void onResume() {
        log("Resumed");
    }

    public static void onPause() {
        log("Paused");
    }

    private static void log(String message) {
        if (logLevel.androidLogLevel <= Log.INFO) {
            Log.i("Adjust", message);
        }
    }
}
