/*
 * Subclass of ReaderSetting that pairs a setting type with a theme and adds nothing.
 */
package ru.calvovel.android.reader.settings.adapter

import ru.calvovel.android.reader.base.ReaderSettingTheme

class ReaderNumberSetting(readerSettingType : ReaderSettingType, theme: ReaderSettingTheme) 
    : ReaderSetting(readerSettingType, theme)
