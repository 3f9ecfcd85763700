/*
 * Groups the three click handlers that ConfirmPhoneNumberLayout forwards user actions to.
 */
package ru.calvovel.android.ralvano.presentation.confirm.ui

data class ConfirmPhoneNumberCallbacks(
    val onEditPhoneClick: () -> Unit,
    val onContinueClick: () -> Unit,
    val onLaterClick: () -> Unit,
)
