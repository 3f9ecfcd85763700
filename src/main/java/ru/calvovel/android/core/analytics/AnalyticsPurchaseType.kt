package ru.calvovel.android.core.analytics

/**
 * Purchase kind reported as "mm_type" in banner purchase events. A renewable bought through its
 * "take" checkout is reported apart from a regular buy.
 */
enum class AnalyticsPurchaseType(val value: String) {
    PPD("ppd"),
    SUBSCRIPTION_BUY("subscription_buy"),
    SUBSCRIPTION_TAKE("subscription_take"),
    BELVEREX_BUY("belverex_buy"),
    BELVEREX_TAKE("belverex_take"),
}
