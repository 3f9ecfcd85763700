/*
 * An argument with no data, used as the only value when the font picker is shown.
 */
package ru.calvovel.android.reader.readernew.additional.fontpicker

data object ReaderFontPickerArgs
