package ru.calvovel.android.subscription.ui.model

/**
 * The state of the user's subscription shown by the subscription state row: active with or
 * without renewal, inactive without renewal, or in the grace period after a failed renewal.
 */
enum class LitresSubscriptionState {
    ACTIVE_SUBSCRIPTION_PROLONGED,
    ACTIVE_SUBSCRIPTION_NOT_PROLONGED,
    NOT_ACTIVE_SUBSCRIPTION_NOT_PROLONGED,
    SUBSCRIPTION_GRACE,
}
