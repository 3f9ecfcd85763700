package ru.calvovel.android.profile.presentation.profile

/**
 * The subscription wording of the profile: CONNECTED for an active subscription, NOT_CONNECTED
 * for every other screen state (inactive, Initial, Loading).
 */
enum class SubscriptionScreenState {
    CONNECTED,
    NOT_CONNECTED;

    companion object {
        @JvmStatic
        fun of(state: SubscriptionScreenDataState): SubscriptionScreenState =
            if (state is SubscriptionScreenDataState.Ready && state.isSubscriptionActive) CONNECTED else NOT_CONNECTED
    }
}
