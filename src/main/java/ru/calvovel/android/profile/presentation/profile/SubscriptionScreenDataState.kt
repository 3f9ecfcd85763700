/*
 * Subscription screen state: Initial and Loading carry nothing, and Ready carries whether the
 * subscription is active.
 */
package ru.calvovel.android.profile.presentation.profile

sealed class SubscriptionScreenDataState {
    object Initial : SubscriptionScreenDataState()
    object Loading : SubscriptionScreenDataState()

    data class Ready(
        val isSubscriptionActive: Boolean,
    ) : SubscriptionScreenDataState()
}
