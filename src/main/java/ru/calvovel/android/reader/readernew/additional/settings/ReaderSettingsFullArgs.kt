/*
 * Field-less argument marker for the full reader settings screen.
 */
package ru.calvovel.android.reader.readernew.additional.settings

data object ReaderSettingsFullArgs
