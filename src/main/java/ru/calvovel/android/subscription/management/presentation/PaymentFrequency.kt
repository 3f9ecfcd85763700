package ru.calvovel.android.subscription.management.presentation

/**
 * How often the current subscription is paid for; UNDEFINED when its duration is unknown.
 */
enum class PaymentFrequency {
    MONTHLY,
    THREE_MONTHS,
    SIX_MONTHS,
    ANNUALLY,
    UNDEFINED,
}
