package ru.calvovel.android.reader.uikit.color

/** The reader's colour themes; LitresReaderColors.fromPalette gives the colours of each. */
enum class LitresReaderPalette {
    Light,
    Sepia,
    Black,
    DarkGrey,
}
