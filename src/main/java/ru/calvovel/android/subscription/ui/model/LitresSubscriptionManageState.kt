package ru.calvovel.android.subscription.ui.model

/**
 * How the subscription is paid: by a card of the user's or through Google Play.
 */
enum class LitresSubscriptionManageState {
    CREDIT_CARD,
    GOOGLE_PLAY,
}
