/*
 * Contract for recording screens and events by a string identifier and an int type. Variants
 * attach a parameter map or a width and height, or record an event once, and clearEvents resets.
 */
package xyz.dramenia.ui;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

public interface EventCallbacks {
    void clearEvents();

    void trackScreen(@NotNull String identifier);

    void trackEvent(int type, @NotNull String identifier);

    void trackEventWithParams(int type, @NotNull String identifier, @NotNull LinkedHashMap params);

    void trackEventWithSize(int type, @NotNull String identifier, int width, int height);

    void trackEventOnce(int type, @NotNull String identifier);
}
