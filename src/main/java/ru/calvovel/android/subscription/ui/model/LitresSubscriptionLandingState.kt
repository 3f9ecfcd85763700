package ru.calvovel.android.subscription.ui.model

/**
 * What the subscription landing offers the user: a purchase, a prolongation, or the state of an
 * active subscription.
 */
enum class LitresSubscriptionLandingState {
    SUBSCRIPTION_AVAILABLE,
    PROLONG_AVAILABLE,
    ACTIVE_SUBSCRIPTION,
    ACTIVE_NOT_PROLONGED_SUBSCRIPTION,
}
