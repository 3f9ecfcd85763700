/*
 * Describes the reader's color scheme as one immutable value of ten role colors plus the palette
 * it belongs to, with four presets and a lookup from a palette to its preset. The presets mix
 * shared design-system colors from LitresColors with reader-specific ones from
 * ReaderPaletteColors. Code that holds only a palette value calls fromPalette to get the full
 * scheme.
 */
package ru.calvovel.android.reader.uikit.color

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ru.calvovel.android.design.compose.color.LitresColors

@Immutable
data class LitresReaderColors(
    val primary: Color,
    val secondary: Color,
    val onAccent: Color,
    val grayLight: Color,
    val accent: Color,
    val surface: Color,
    val background: Color,
    val blueContent: Color,
    val buttonSecondaryContent: Color,
    val buttonSecondaryBackground: Color,
    val palette: LitresReaderPalette,
) {
    /**
     * Each preset stores the palette it is returned for, so fromPalette(p).palette equals p for
     * all four.
     */
    companion object {
        val LIGHT = LitresReaderColors(
            primary = LitresColors.SatGray190,
            secondary = ReaderPaletteColors.SlateBlue,
            onAccent = Color.White,
            grayLight = ReaderPaletteColors.MateSteel,
            accent = ReaderPaletteColors.MediumSlateBlue,
            surface = ReaderPaletteColors.AliceBlue,
            background = Color.White,
            blueContent = LitresColors.Blue100,
            buttonSecondaryContent = LitresColors.Blue100,
            buttonSecondaryBackground = LitresColors.Blue20,
            palette = LitresReaderPalette.Light,
        )
        /**
         * Differs from LIGHT only in primary, surface and background; the accent, secondary and
         * button colors are the same.
         */
        val SEPIA = LitresReaderColors(
            primary = ReaderPaletteColors.BlackRose,
            secondary = ReaderPaletteColors.SlateBlue,
            onAccent = Color.White,
            grayLight = ReaderPaletteColors.MateSteel,
            accent = ReaderPaletteColors.MediumSlateBlue,
            surface = ReaderPaletteColors.AntiqueWhite,
            background = ReaderPaletteColors.CosmicLatte,
            blueContent = LitresColors.Blue100,
            buttonSecondaryContent = LitresColors.Blue100,
            buttonSecondaryBackground = LitresColors.Blue20,
            palette = LitresReaderPalette.Sepia,
        )
        val BLACK = LitresReaderColors(
            primary = ReaderPaletteColors.Gray77,
            secondary = ReaderPaletteColors.LightSteelBlue,
            onAccent = ReaderPaletteColors.MateSteel,
            grayLight = ReaderPaletteColors.Gray20,
            accent = ReaderPaletteColors.MediumSlateBlue,
            surface = ReaderPaletteColors.RaisinBlack,
            background = ReaderPaletteColors.EerieBlack,
            blueContent = ReaderPaletteColors.MediumSlateBlue,
            buttonSecondaryContent = Color.White,
            buttonSecondaryBackground = LitresColors.SatGray160,
            palette = LitresReaderPalette.Black,
        )

        /**
         * As in BLACK, blueContent repeats accent and the secondary button is white on SatGray160;
         * here onAccent also repeats primary.
         */
        val DARK_GREY = LitresReaderColors(
            primary = ReaderPaletteColors.Platinum,
            secondary = ReaderPaletteColors.MediumGray,
            onAccent = ReaderPaletteColors.Platinum,
            grayLight = ReaderPaletteColors.DimGrey,
            accent = ReaderPaletteColors.LightPeriwinkle,
            surface = ReaderPaletteColors.DavysGrey,
            background = ReaderPaletteColors.OuterSpace,
            blueContent = ReaderPaletteColors.LightPeriwinkle,
            buttonSecondaryContent = Color.White,
            buttonSecondaryBackground = LitresColors.SatGray160,
            palette = LitresReaderPalette.DarkGrey,
        )

        /**
         * The when has no else branch, so adding a palette value fails to compile until it is
         * mapped here. It returns the shared preset objects, never new ones; for example, Sepia
         * yields SEPIA, whose surface is AntiqueWhite.
         */
        fun fromPalette(palette: LitresReaderPalette): LitresReaderColors {
            return when (palette) {
                LitresReaderPalette.Light -> LIGHT
                LitresReaderPalette.Sepia -> SEPIA
                LitresReaderPalette.Black -> BLACK
                LitresReaderPalette.DarkGrey -> DARK_GREY
            }
        }
    }
}
