/*
 * Sealed base for reader settings that holds a setting type and the theme it is displayed in.
 */
package ru.calvovel.android.reader.settings.adapter

import ru.calvovel.android.reader.base.ReaderSettingTheme

sealed class ReaderSetting(
    val readerSettingType : ReaderSettingType,
    val theme : ReaderSettingTheme
)
