/*
 * Declares the hooks a screen implements to send, return and retire its analytics screen name.
 */
package ru.calvovel.android.utils.analytics;

public interface ScreenTracking {
    void sendScreenName();
    String getScreenName();
    void screenGone();
}
