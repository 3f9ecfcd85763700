/*
 * Turns each state from the payment state handler into a screen change or a side effect sent
 * through handleLoadingResult. Collection suspends until the flow completes or the calling
 * coroutine is cancelled, so it must run in a coroutine tied to the view model's lifetime.
 */
package ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel

private suspend fun PurchasePhonePaymentViewModel.subscribeToPaymentProcess() {
    paymentStateHandler.stateFlow.collect {
        when (it) {
            PhonePaymentState.Error -> {
                handleLoadingResult(PhonePaymentSideEffect.GoToError)
            }

            is PhonePaymentState.SmsSent -> {
                // A sent SMS moves the UI to the confirm screen, carrying the number data and last
                // number from the state.
                updateUi { copy(
                    currentScreen = PhonePaymentScreen.Confirm(
                        numberViewData = it.numberViewData,
                        lastNumber = it.lastNumber
                    )) }
            }

            // Loading and None leave the UI unchanged.
            PhonePaymentState.Loading -> {

            }

            PhonePaymentState.None -> {
            }
            is PhonePaymentState.Success -> {
                handleLoadingResult(PhonePaymentSideEffect.GoToFinalSuccess(it.bookId))
            }
            is PhonePaymentState.SuccessForNonBook -> {
                handleLoadingResult(PhonePaymentSideEffect.SuccessForNonBook(it.objectId))
            }
        }
    }
}
