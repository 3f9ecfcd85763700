package ru.calvovel.android.reader.generated;

/**
 * Text decoration of a light style
 */
public enum DecorationStyle {
    DECORATION_SUP,
    DECORATION_SUB,
    DECORATION_STRIKETHROUGH,
    DECORATION_UNDERLINE;
}
