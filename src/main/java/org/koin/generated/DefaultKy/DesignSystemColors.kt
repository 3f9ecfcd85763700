package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/*
 * Цветовая палитра дизайн-системы ЕЛК
 */

// Основные цвета
val Color.Companion.BaseColor: Color
    get() = Color(0xFF64DA42)

// Зеленый акцент
val Color.Companion.PrimaryGreen: Color
    @Composable
    get() = Color(0xFF148F2B)

val Color.Companion.LightSecondary: Color
    @Composable
    get() = if (ColorSchemeSelector.isDarkTheme()) {
        // 0x80 alpha is about 50% opacity; the same alpha is kept in both themes so only the base
        // tone changes.
        Color(0x80FFFFFF) // Semi-transparent white for dark theme
    } else {
        Color(0x80080808)
    }

// Цвета для поверхностей и фонов
val Color.Companion.BottomSheetBackground: Color
    @Composable
    get() = if (ColorSchemeSelector.isDarkTheme()) {
        Color(0xFF272727) // Dark grey color for dark theme
    } else {
        Color(0xFFFFFFFF) // White color for light theme
    }

val Color.Companion.UserInfoBackground: Color
    @Composable
    get() = if (ColorSchemeSelector.isDarkTheme()) {
        Color(0xFF1F1F1F) // Dark grey color for dark theme
    } else {
        Color(0xFFFFFFFF) // White color for light theme
    }

val Color.Companion.UserInfoText: Color
    @Composable
    get() = if (ColorSchemeSelector.isDarkTheme()) {
        Color(0xFFFFFFFF)
    } else {
        Color(0xFF000000) // Black color for light theme
    }

val Color.Companion.DescriptionInfoCardWarning: Color
    @Composable
    get() =  Color(0xFFFA6D20)

/**
 * Light theme shares the PrimaryGreen value; dark theme uses a lighter green.
 */
val Color.Companion.ELKDefaultTheme: Color
    @Composable
    get() = if (ColorSchemeSelector.isDarkTheme()) {
        Color(0xFF24B23E) // Light green color for dark theme
    } else {
        Color(0xFF148F2B) // Green color for light theme
    }

val Color.Companion.ELKDefaultPrimary: Color
    @Composable
    get() = if (ColorSchemeSelector.isDarkTheme()) {
        Color(0xFFFFFFFF) // White color for dark theme
    } else {
        Color(0xFF333F48) // Dark grey color for light theme
    }

val Color.Companion.ELKDefaultSecondary: Color
    @Composable
    get() = if (ColorSchemeSelector.isDarkTheme()) {
        Color(0xFFFFFFFF) // White color for dark theme
    } else {
        Color(0xFF576875) // Grey color for light theme
    }

// чёрный/белый в зависимости от темы
val Color.Companion.BlackAndWhite: Color
    /**
     * Returns the same pair as IconsTintDefault and UserInfoText: white in dark theme, black in
     * light theme.
     */
    @Composable
    get() = if (ColorSchemeSelector.isDarkTheme()) {
        Color(0xFFFFFFFF)
    } else {
        Color(0xFF000000)
    }

// цвет иконок по умолчанию
val Color.Companion.IconsTintDefault: Color
    @Composable
    get() = if (ColorSchemeSelector.isDarkTheme()) {
        Color(0xFFFFFFFF)
    } else {
        Color(0xFF000000)
    }

// фон кнопки закрытия WebView
val Color.Companion.CloseButtonWebView: Color
    @Composable
    get() = if (ColorSchemeSelector.isDarkTheme()) {
        Color(0xFF3A3A3A)
    } else {
        Color(0xFFF2F2F2)
    }

// стрелка кликабельного элемента
val Color.Companion.ClickableArrowBackground: Color
    @Composable
    get() = if (ColorSchemeSelector.isDarkTheme()) {
        Color(0x80FFFFFF)
    } else {
        Color(0x80080808)
    }
