/*
 * Builds the standard (non-e-ink) Material 3 light and dark color schemes from LitresColors and
 * exposes them as light and dark. LitresTheme uses these whenever isEink is false and picks one by
 * darkTheme. Each scheme is built once, when the object is initialized, and every read returns
 * that same instance.
 */
package ru.calvovel.android.design.compose.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import ru.calvovel.android.design.compose.color.LitresColors

@Suppress("MagicNumber")
object AndroidThemeLitres {
    /**
     * Each container role reuses its base color: primaryContainer equals primary, and the same
     * holds for secondary and tertiary. Every on-color is White except onBackground and onSurface,
     * which use SatGray190 against the White background and surface.
     */
    private val LightColorScheme = lightColorScheme(
        primary = LitresColors.Blue100,
        onPrimary = LitresColors.White,
        primaryContainer = LitresColors.Blue100,
        onPrimaryContainer = LitresColors.White,
        inversePrimary = LitresColors.Blue20,

        secondary = LitresColors.Orange100,
        onSecondary = LitresColors.White,
        secondaryContainer = LitresColors.Orange100,
        onSecondaryContainer = LitresColors.White,

        tertiary = LitresColors.Violet100,
        onTertiary = LitresColors.White,
        tertiaryContainer = LitresColors.Violet100,
        onTertiaryContainer = LitresColors.White,

        background = LitresColors.White,
        onBackground = LitresColors.SatGray190,

        surface = LitresColors.White,
        onSurface = LitresColors.SatGray190,

        error = LitresColors.Cherry100,
        onError = LitresColors.White,

        outline = LitresColors.SatGray40,
        outlineVariant = LitresColors.SatGray10,
        surfaceContainer = LitresColors.White
    )

    /**
     * Roles left out here, such as surfaceVariant or scrim, come from the defaults of
     * darkColorScheme rather than from LitresColors.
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

        background = LitresColors.Blue200,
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
