/*
 * Declares the one-off actions the view model sends the screen; the only one is a request to show
 * the exit dialog.
 */
package ru.calvovel.android.checkout.paymentprocessing.presentation.viewmodel

sealed interface PaymentProcessingUiAction {
    data object ShowExitConfirmationDialog : PaymentProcessingUiAction
}
