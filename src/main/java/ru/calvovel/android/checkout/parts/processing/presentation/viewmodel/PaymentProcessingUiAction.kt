/*
 * Commands the view model sends the screen: confirm exit, or close.
 */
package ru.calvovel.android.checkout.parts.processing.presentation.viewmodel

sealed interface PaymentProcessingUiAction {

    data object ShowExitConfirmationDialog : PaymentProcessingUiAction
    data object CloseScreen : PaymentProcessingUiAction
}
