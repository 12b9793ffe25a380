// This project's stand-in for com.adjust.sdk.AdjustEvent (Adjust SDK, not served here).
package com.adjust.sdk;

public class AdjustEvent {
    final String eventToken;

    /** A null or empty token makes an event that is not valid, as in the SDK. */
    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken == null || eventToken.isEmpty() ? null : eventToken;
    }

    public boolean isValid() {
        return eventToken != null;
    }
}
