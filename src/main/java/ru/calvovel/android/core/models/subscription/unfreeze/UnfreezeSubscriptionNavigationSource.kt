package ru.calvovel.android.core.models.subscription.unfreeze

/** The screen that the unfreeze-subscription flow was opened from. */
enum class UnfreezeSubscriptionNavigationSource {
    SUBSCRIPTION_MANAGEMENT,
    TEXT_ART,
    AUDIO_ART,
    ART_BY_TOKEN
}
