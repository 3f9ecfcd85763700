package ru.calvovel.android.analytics.models

/** The analytics service that a subscription purchase is reported to. */
enum class SubscriptionAnalyticType {
    APPSFLYER,
    FIREBASE,
}
