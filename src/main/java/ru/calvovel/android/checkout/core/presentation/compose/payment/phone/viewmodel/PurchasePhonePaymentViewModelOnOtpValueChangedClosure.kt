/*
 * Stores a newly typed code in the UI state and puts its input section back into edit mode.
 */
package ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.model.InputSectionUiState

class PurchasePhonePaymentViewModelOnOtpValueChangedClosure(
    private val viewModel: PurchasePhonePaymentViewModel,
    private val otp: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.mutableUiState.value as? PurchasePhonePaymentUiState.InputOtp)?.apply {
            copy(
                inputSection = inputSection.copy(
                    value = otp,
                    state = InputSectionUiState.EDIT
                )
            ).let { viewModel.mutableUiState.emit(it) }
        }
    }
}
