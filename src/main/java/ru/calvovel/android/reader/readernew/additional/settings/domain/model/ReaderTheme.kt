package ru.calvovel.android.reader.readernew.additional.settings.domain.model

/** The reader's colour theme, as the settings store it. */
enum class ReaderTheme {
    LIGHT,
    SEPIA,
    GREY,
    DARK,
    SYSTEM,
    CUSTOM,
}
