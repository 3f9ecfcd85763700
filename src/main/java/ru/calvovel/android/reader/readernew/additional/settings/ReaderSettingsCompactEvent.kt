/*
 * Three field-less events the compact settings sheet reports to its owner: Closed comes from
 * disposal, and the other two come from screen callbacks.
 */
package ru.calvovel.android.reader.readernew.additional.settings

sealed interface ReaderSettingsCompactEvent {
    data object OpenFull : ReaderSettingsCompactEvent
    data object OpenFontPicker : ReaderSettingsCompactEvent
    data object Closed : ReaderSettingsCompactEvent
}
