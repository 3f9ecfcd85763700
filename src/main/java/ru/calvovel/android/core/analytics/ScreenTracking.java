/*
 * Declares the hooks a screen uses to name itself for analytics reporting.
 */
package ru.calvovel.android.core.analytics;

public interface ScreenTracking {
    String getScreenName();

    void sendScreenName();

    void screenGone();
}
