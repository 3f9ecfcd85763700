/*
 * Holds the text layout preferences as one immutable value, together with allowed ranges for size,
 * spacing and margin and a default.
 */
package ru.calvovel.android.reader.readernew.additional.settings.domain.model

import androidx.compose.runtime.Immutable

@Immutable
data class TypographySettings(
    val fontSize: Int,
    val lineSpacing: Int,
    val sideMargin: Int,
    val justification: Boolean,
    val hyphenation: Boolean,
) {
    companion object {
        /**
         * These ranges are inclusive; the default font size of 22 lies inside 12..32.
         */
        val fontSizeRange = 12..32
        val lineSpacingRange = 0..200
        val sideMarginRange = 0..100
        val default = TypographySettings(
            fontSize = 22,
            lineSpacing = 30,
            sideMargin = 10,
            justification = true,
            hyphenation = true,
        )
    }
}
