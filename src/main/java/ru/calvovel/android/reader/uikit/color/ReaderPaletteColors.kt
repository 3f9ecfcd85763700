/*
 * Holds the reader-specific named colors that the LitresReaderColors presets combine with the
 * shared LitresColors set.
 */
package ru.calvovel.android.reader.uikit.color

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

object ReaderPaletteColors {
    @Stable val SlateBlue = Color(0xFF616B8E)
    @Stable val LightSteelBlue = Color(0xFF969CAF)
    @Stable val Gray77 = Color(0xFFC4C4C4)
    @Stable val Gray20 = Color(0xFF333333)

    @Stable val MateSteel = Color(0xFFE2E4E4)
    @Stable val MediumSlateBlue = Color(0xFF6B6BE7)

    @Stable val BlackRose = Color(0xFF1C0000)

    @Stable val Platinum = Color(0xFFECECEC)
    @Stable val MediumGray = Color(0xFFC3C3C3)
    @Stable val DimGrey = Color(0xFF5B5B5B)
    @Stable val LightPeriwinkle = Color(0xFFB3B3FF)

    @Stable val AliceBlue = Color(0xFFF3F4F8)
    @Stable val AntiqueWhite = Color(0xFFFFF7E7)

    @Stable val RaisinBlack = Color(0xFF212121)
    @Stable val DavysGrey = Color(0xFF6A6A6A)

    @Stable val CosmicLatte = Color(0xFFFBF0D9)
    @Stable val EerieBlack = Color(0xFF07090F)
    @Stable val OuterSpace = Color(0xFF4A4A4C)
}
