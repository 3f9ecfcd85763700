package ru.calvovel.android.design.compose.components

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so a state can be saved in a Bundle and restored after recreation.
 */
@Parcelize
sealed interface TransparentSubscribeButtonState : Parcelable {
    data object Loading : TransparentSubscribeButtonState
    data object NotSubscribed : TransparentSubscribeButtonState
    data object Subscribed : TransparentSubscribeButtonState
}
