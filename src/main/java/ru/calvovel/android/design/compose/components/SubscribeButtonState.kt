/*
 * Three Parcelable states for a subscribe button (loading, not subscribed, subscribed), so the
 * state can be stored in a Bundle.
 */
package ru.calvovel.android.design.compose.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface SubscribeButtonState : Parcelable {
    @Parcelize
    data object Loading: SubscribeButtonState
    @Parcelize
    data object NotSubscribed: SubscribeButtonState
    @Parcelize
    data object Subscribed: SubscribeButtonState
}
