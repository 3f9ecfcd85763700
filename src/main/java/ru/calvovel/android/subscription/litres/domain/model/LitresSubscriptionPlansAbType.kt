package ru.calvovel.android.subscription.litres.domain.model

/** The screen whose A/B test of subscription plans applies: the landing or the book card. */
enum class LitresSubscriptionPlansAbType {
    LANDING,
    BOOKCARD
}
