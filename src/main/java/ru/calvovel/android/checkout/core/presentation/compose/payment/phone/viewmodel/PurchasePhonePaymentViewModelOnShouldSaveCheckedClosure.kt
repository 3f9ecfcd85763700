/*
 * Sets the save-phone flag in the phone number input section of the view model's UI state, run as
 * a suspend block.
 */
package ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel

import kotlinx.coroutines.CoroutineScope

class PurchasePhonePaymentViewModelOnShouldSaveCheckedClosure(
    private val viewModel: PurchasePhonePaymentViewModel,
    private val shouldSave: Boolean,
) : suspend (CoroutineScope) -> Unit {

    /**
     * For any state other than InputPhoneNumber the cast yields null and nothing is emitted.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.mutableUiState.value as? PurchasePhonePaymentUiState.InputPhoneNumber)
            ?.let { it.copy(inputSection = it.inputSection.copy(shouldSave = shouldSave)) }
            ?.let { viewModel.mutableUiState.emit(it) }
    }
}
