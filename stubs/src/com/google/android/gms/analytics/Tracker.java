// Stand-in for Google Analytics for Android's Tracker (see GoogleAnalytics.java): it holds the fields set on it;
// hits are accepted and nothing is sent.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, String> fields = new HashMap<>();

    Tracker(String trackingId) {
        fields.put("&tid", trackingId);
    }

    /** Sets a field sent with every later hit; a null value removes it. */
    public void set(String key, String value) {
        if (value == null) {
            fields.remove(key);
        } else {
            fields.put(key, value);
        }
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void setSampleRate(double sampleRate) {
        set("&sf", Double.toString(sampleRate));
    }

    public void setSessionTimeout(long sessionTimeoutSeconds) {
        set("&st", Long.toString(sessionTimeoutSeconds));
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        set("&ate", enabled ? "1" : "0");
    }

    public void enableAutoActivityTracking(boolean enabled) {
    }

    public void enableExceptionReporting(boolean enabled) {
    }

    /** With no analytics server, a hit is accepted and dropped. */
    public void send(Map<String, String> params) {
    }
}
