package ru.calvovel.android.reader.generated;

/**
 * Weight of a light style's font
 */
public enum FontWeight {
    NORMAL,
    BOLD;
}
