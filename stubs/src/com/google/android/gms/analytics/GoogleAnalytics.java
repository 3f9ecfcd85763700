// Stand-in for Google Analytics for Android (play-services-analytics), which no reachable registry serves.
// It builds trackers and hits as the app asks, keeps the hits on the device and sends nothing.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

/** The entry point: one instance a process, handing out trackers by tracking id. */
public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }

    /** Activity tracking is off in this stand-in: the calls are accepted and record nothing. */
    public void reportActivityStart(Activity activity) {
    }

    public void reportActivityStop(Activity activity) {
    }
}
