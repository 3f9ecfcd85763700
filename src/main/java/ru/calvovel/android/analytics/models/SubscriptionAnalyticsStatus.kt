package ru.calvovel.android.analytics.models

/** The user's subscription as analytics reports it: active, lapsed, or in its grace period. */
enum class SubscriptionAnalyticsStatus(val value: String) {
    ENABLE("enable"),
    DISABLE("disable"),
    GRACE("grace"),
}
