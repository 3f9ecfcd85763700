package ru.calvovel.android.analytics.models

/**
 * The user's belverex subscription as analytics reports it: active, lapsed, or in its grace period.
 */
enum class BelverexAnalyticsStatus(val value: String) {
    ENABLE("enable"),
    DISABLE("disable"),
    GRACE("grace"),
}
