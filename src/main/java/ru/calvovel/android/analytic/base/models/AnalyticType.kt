package ru.calvovel.android.analytic.base.models

/**
 * The analytics services that events are sent to.
 */
enum class AnalyticType {
    LITRES,
    YANDEX,
    APPSFLYER,
    UI_TEST
}
