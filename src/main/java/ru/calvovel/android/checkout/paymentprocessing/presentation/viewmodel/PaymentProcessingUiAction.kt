package ru.calvovel.android.checkout.paymentprocessing.presentation.viewmodel

/**
 * One-shot actions from the view model, separate from the persistent UI state.
 */
internal sealed interface PaymentProcessingUiAction {
    data object ShowExitConfirmationDialog : PaymentProcessingUiAction
}
