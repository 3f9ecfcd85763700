package ru.calvovel.android.reader.base

/** The colour scheme that the reader settings screen is drawn in. */
enum class ReaderSettingTheme {
    LIGHT,
    SEPIA,
    DARK,
}
