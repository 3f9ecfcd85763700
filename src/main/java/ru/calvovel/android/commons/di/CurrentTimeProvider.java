package ru.calvovel.android.commons.di;

/**
 * Two clocks: one with an applied offset and one without; mixing them skews comparisons.
 */
public interface CurrentTimeProvider {
    long getCurrentTimeWithOffset();

    long getCurrentTime();
}
