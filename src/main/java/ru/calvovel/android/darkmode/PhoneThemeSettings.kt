package ru.calvovel.android.darkmode

/**
 * Whether the app is currently rendered light or dark, as LTDarkThemeManager publishes it.
 */
enum class PhoneThemeSettings {
    LIGHT,
    NIGHT
}
