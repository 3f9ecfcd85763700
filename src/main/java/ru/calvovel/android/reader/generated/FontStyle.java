package ru.calvovel.android.reader.generated;

/**
 * Slant of a light style's font
 */
public enum FontStyle {
    NORMAL,
    ITALIC;
}
