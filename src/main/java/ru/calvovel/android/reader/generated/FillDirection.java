package ru.calvovel.android.reader.generated;

/**
 * Direction in which the engine fills pages from a pointer
 */
public enum FillDirection {
    FILL_DIRECTION_FORWARD,
    FILL_DIRECTION_BACKWARD;
}
