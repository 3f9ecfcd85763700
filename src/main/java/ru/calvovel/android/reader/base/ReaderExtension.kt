/*
 * Maps a book style to a reader theme: dark is checked first, so it wins over sepia, and any other
 * theme falls back to light.
 */
package ru.calvovel.android.reader.base

import ru.calvovel.android.reader.base.entities.OReaderBookStyle

fun OReaderBookStyle.getThemeByStyle(): ReaderSettingTheme {
    return when {
        this.isDarkTheme() -> ReaderSettingTheme.DARK
        this.theme == "sepia" -> ReaderSettingTheme.SEPIA
        else -> ReaderSettingTheme.LIGHT
    }
}
