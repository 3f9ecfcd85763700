package ru.calvovel.android.fb3reader.ui

import androidx.compose.ui.graphics.Color
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.reader.base.ReaderSettingTheme

/** The reader page background of each reader theme; screens opened from the reader are drawn on it. */
val ReaderSettingTheme.backgroundColor: Color
    get() = when (this) {
        ReaderSettingTheme.LIGHT -> LitresColors.White
        ReaderSettingTheme.SEPIA -> LitresColors.FbReaderBackgroundSepia
        ReaderSettingTheme.DARK -> LitresColors.FbReaderBackgroundDark
    }

/** Text and icon colour on [backgroundColor]: dark on the light and sepia pages, light on the dark one. */
val ReaderSettingTheme.foregroundColor: Color
    get() = when (this) {
        ReaderSettingTheme.LIGHT, ReaderSettingTheme.SEPIA -> LitresColors.SatGray190
        ReaderSettingTheme.DARK -> LitresColors.SatGray20
    }
