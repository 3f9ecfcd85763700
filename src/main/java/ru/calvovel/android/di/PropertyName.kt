package ru.calvovel.android.di

/**
 * @property value property name.
 */
enum class PropertyName(val value: String) {
    /**
     * Each constant carries the exact string key held in value.
     */
    APP_TYPE("AppType"),
    CAN_OPEN_QUOTE("canOpenQuote"),
    IS_TABLET("isTablet")
}
