package ru.calvovel.android.profile.presentation.profile

/**
 * Visibility of the belverex entry alongside the subscription entry state.
 */
data class SubscriptionVisibilityState(
    val belverexVisible: Boolean,
    val litresSubscriptionState: LitresSubscriptionState
)
