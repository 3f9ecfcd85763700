package ru.calvovel.android.core.analytics.model

/**
 * A subscription plan as analytics events name it; paramName is the value sent as "rate".
 */
enum class SubscriptionPlanTypeAnalytic(val paramName: String) {
    BASE("base"),
    EASY_READING("easy_reading"),
    OPTIMAL("optimal"),
    MAXIMUM("maximum"),
    BOOKSHELF("bookshelf"),
    SBER_PRIME_PLUS("sber_prime_plus"),
}
