/*
 * Closed set of three subscription entry states, None, Cabinet and Landing, none carrying data.
 */
package ru.calvovel.android.profile.presentation.profile

sealed interface LitresSubscriptionState {
    data object None : LitresSubscriptionState
    data object Cabinet : LitresSubscriptionState
    data object Landing : LitresSubscriptionState
}
