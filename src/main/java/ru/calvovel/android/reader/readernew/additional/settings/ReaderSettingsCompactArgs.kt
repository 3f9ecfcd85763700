package ru.calvovel.android.reader.readernew.additional.settings

/**
 * Args for the compact (bottom-sheet) Reader Settings screen. No fields —
 * this type exists so the host is a [ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenHost].
 */
data object ReaderSettingsCompactArgs
