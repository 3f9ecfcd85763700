/*
 * Turns the light and dark color pairs held in SIDPreferences into Compose colors for the current
 * theme, with a built-in fallback for each role. All four functions share one pattern: read the
 * theme, pick the matching variant inside remember, then fall back when it is missing.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import sid.sdk.global.models.SIDPreferences

/**
 * Возвращает primary цвет с учетом светлой/темной темы
 */
@Composable
fun getPrimaryColorOrDefault(preferences: SIDPreferences?): Color {
    // Recomputed on each composition, so a theme switch changes the remember key below.
    val isDarkTheme = ColorSchemeSelector.isDarkTheme()

    // The block runs again only when the theme flag or the preferences instance changes; otherwise
    // the stored color is reused.
    val currentColor = remember(isDarkTheme, preferences) {
        // The stored value is packed into an ARGB Int, so 0xFF112233 becomes alpha FF, red 11,
        // green 22, blue 33.
        val lightColor = preferences?.primaryColor?.light?.let { Color(it.toInt()) }
        val darkColor = preferences?.primaryColor?.dark?.let { Color(it.toInt()) }
        // Only the variant for the current theme is kept; the other is never used as a fallback.
        mutableStateOf<Color?>(
            if (isDarkTheme) {
                darkColor
            } else {
                lightColor
            }
        )
    }

    // Default applies when preferences, primaryColor or the current theme's variant is null, so a
    // dark theme with only a light value set still gets the default.
    return currentColor.value ?: Color.ELKDefaultPrimary
}

@Composable
fun getThemeColorOrDefault(preferences: SIDPreferences?): Color {
    val isDarkTheme = ColorSchemeSelector.isDarkTheme()

    val currentColor = remember(isDarkTheme, preferences) {
        val lightColor = preferences?.themeColor?.light?.let { Color(it.toInt()) }
        val darkColor = preferences?.themeColor?.dark?.let { Color(it.toInt()) }
        mutableStateOf<Color?>(
            if (isDarkTheme) {
                darkColor
            } else {
                lightColor
            }
        )
    }

    // Same fallback rule as the primary color, using the theme default.
    return currentColor.value ?: Color.ELKDefaultTheme
}

@Composable
fun getSecondaryColorOrDefault(preferences: SIDPreferences?): Color {
    val isDarkTheme = ColorSchemeSelector.isDarkTheme()

    val currentColor = remember(isDarkTheme, preferences) {
        val lightColor = preferences?.secondaryColor?.light?.let { Color(it.toInt()) }
        val darkColor = preferences?.secondaryColor?.dark?.let { Color(it.toInt()) }
        mutableStateOf<Color?>(
            if (isDarkTheme) {
                darkColor
            } else {
                lightColor
            }
        )
    }

    // Same fallback rule, using the secondary default.
    return currentColor.value ?: Color.ELKDefaultSecondary
}

@Composable
fun getWidgetBackgroundColorOrDefault(preferences: SIDPreferences?): Color {
    val isDarkTheme = ColorSchemeSelector.isDarkTheme()

    val currentColor = remember(isDarkTheme, preferences) {
        val lightColor = preferences?.widgetBackgroundColor?.light?.let { Color(it.toInt()) }
        val darkColor = preferences?.widgetBackgroundColor?.dark?.let { Color(it.toInt()) }
        mutableStateOf<Color?>(
            if (isDarkTheme) {
                darkColor
            } else {
                lightColor
            }
        )
    }

    // Falls back to the user-info background rather than an ELK palette color.
    return currentColor.value ?: Color.UserInfoBackground
}
