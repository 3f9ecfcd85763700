package ru.calvovel.android.subscription.management.presentation

/**
 * The tiles the subscription management screen can show; the view model picks the ones that apply
 * to the user's subscription.
 */
enum class ManagementTile {
    PAYMENT_METHOD_GRACE,
    PAYMENT_METHOD,
    WINK_INACTIVE,
    WINK_ACTIVE,
    CHANGE_PLAN_OFFER,
    CHANGE_PLAN_SCHEDULED,
    CHANGE_PLAN_SCHEDULED_TRIAL,
    CHANGE_PLAN_GOOGLE_PLAY
}
