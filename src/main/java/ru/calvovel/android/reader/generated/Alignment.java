package ru.calvovel.android.reader.generated;

/**
 * Horizontal alignment of a style's lines
 */
public enum Alignment {
    ALIGNMENT_LEFT;
}
