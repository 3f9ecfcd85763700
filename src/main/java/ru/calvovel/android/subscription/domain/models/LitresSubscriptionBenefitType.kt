package ru.calvovel.android.subscription.domain.models

/** A benefit of the subscription that the landing shows in its own row. */
enum class LitresSubscriptionBenefitType {
    CATALOG,
    OFFLINE,
    BONUS,
    TV,
    DISCOUNT
}
