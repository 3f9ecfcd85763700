/*
 * Runs as a suspend block given a coroutine scope and works on the view model's shared mutable UI
 * state.
 */
package ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel

import kotlinx.coroutines.CoroutineScope

// Clears the snackbar error of the OTP input state.
class PurchasePhonePaymentViewModelShowSnackbarErrorClosure2x1x1(
    private val viewModel: PurchasePhonePaymentViewModel,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Only an InputOtp state is changed; for any other state the cast yields null and nothing is
     * emitted.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.mutableUiState.value as? PurchasePhonePaymentUiState.InputOtp)
            ?.copy(errorSnackbar = null)
            ?.let { viewModel.mutableUiState.emit(it) }
    }
}
