package ru.calvovel.android.analytics.models

/**
 * An offer shown on the checkout completion screen; [paramValue] is the value sent to analytics.
 */
enum class CheckoutCompletionOfferType(val paramValue: String) {
    SECOND_PURCH_20("second_purch_20"),
}
