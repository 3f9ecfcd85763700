/*
 * Holds the reader theme and optional custom colors as one immutable value, with a default.
 */
package ru.calvovel.android.reader.readernew.additional.settings.domain.model

import androidx.compose.runtime.Immutable

@Immutable
data class ThemeSettings(
    val theme: ReaderTheme,
    val customColors: Boolean,
    val customBackground: Int? = null,
    val customFontColor: Int? = null,
) {
    companion object {
        /**
         * Both custom colors stay null by default.
         */
        val default = ThemeSettings(
            theme = ReaderTheme.LIGHT,
            customColors = false,
        )
    }
}
