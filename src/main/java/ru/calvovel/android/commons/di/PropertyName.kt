/*
 * Pairs each property constant with its fixed string value.
 */
package ru.calvovel.android.commons.di

enum class PropertyName(val value: String) {
    APP_TYPE("AppType"),
    CAN_OPEN_QUOTE("canOpenQuote"),
    IS_TABLET("isTablet")
}
