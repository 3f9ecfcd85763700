package ru.calvovel.android.design.compose.components

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so a state can be saved in a Bundle and restored after recreation; data objects keep
 * a readable toString() that the button uses as its label.
 */
@Parcelize
sealed interface TransparentSubscribeButtonState : Parcelable {
    data object Loading : TransparentSubscribeButtonState
    data object NotSubscribed : TransparentSubscribeButtonState
    data object Subscribed : TransparentSubscribeButtonState
}
