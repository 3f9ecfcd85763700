/*
 * Builds two fixed Material 3 color schemes for the e-ink style and exposes them through the light
 * and dark properties. LitresTheme chooses between them when the app configuration reports isEink.
 * Both schemes are created once, when the object is first accessed, and every read of light or
 * dark returns that same instance.
 */
package ru.calvovel.android.design.compose.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import ru.calvovel.android.design.compose.color.LitresColors

@Suppress("MagicNumber")
object AndroidEinkThemeLitres {
    /**
     * Primary and secondary use the same pair of gray shades, while tertiary keeps the violet of
     * the standard light scheme. Roles not listed here, such as surfaceVariant or inverseSurface,
     * take the defaults of lightColorScheme.
     */
    private val LightColorScheme = lightColorScheme(
        primary = LitresColors.EinkGray6,
        onPrimary = LitresColors.White,
        primaryContainer = LitresColors.EinkGray2,
        onPrimaryContainer = LitresColors.White,
        inversePrimary = LitresColors.EinkGray2,

        secondary = LitresColors.EinkGray6,
        onSecondary = LitresColors.White,
        secondaryContainer = LitresColors.EinkGray2,
        onSecondaryContainer = LitresColors.White,

        tertiary = LitresColors.Violet100,
        onTertiary = LitresColors.White,

        tertiaryContainer = LitresColors.Violet100,
        onTertiaryContainer = LitresColors.White,
        background = LitresColors.White,

        onBackground = LitresColors.SatGray190,

        surface = LitresColors.White,
        onSurface = LitresColors.EinkGray6,

        error = LitresColors.Cherry100,
        onError = LitresColors.White,

        outline = LitresColors.EinkGray3,
        outlineVariant = LitresColors.EinkGray2,
        surfaceContainer = LitresColors.White
    )

    /**
     * Matches the dark scheme in AndroidThemeLitres role for role except for background, which is
     * Blue190 here instead of Blue200. A change meant for both dark schemes has to be made in both
     * files.
     */
    private val DarkColorScheme = darkColorScheme(
        primary = LitresColors.Blue60,
        onPrimary = LitresColors.White,
        primaryContainer = LitresColors.Blue80,
        onPrimaryContainer = LitresColors.White,
        inversePrimary = LitresColors.SatGray160,

        secondary = LitresColors.Orange80,
        onSecondary = LitresColors.White,
        secondaryContainer = LitresColors.Orange100,
        onSecondaryContainer = LitresColors.White,

        tertiary = LitresColors.VioletLight60,
        onTertiary = LitresColors.White,
        tertiaryContainer = LitresColors.Violet100,
        onTertiaryContainer = LitresColors.White,

        background = LitresColors.Blue190,
        onBackground = LitresColors.SatGray20,

        surface = LitresColors.SatGray190,
        onSurface = LitresColors.SatGray20,

        error = LitresColors.Cherry100,
        onError = LitresColors.White,

        outline = LitresColors.SatGray160,
        outlineVariant = LitresColors.SatGray180,
        surfaceContainer = LitresColors.SatGray190
    )

    val light: ColorScheme
        get() = LightColorScheme

    val dark: ColorScheme
        get() = DarkColorScheme
}
