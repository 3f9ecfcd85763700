/*
 * Stores newly typed phone number text in the UI state and sets its input section to edit mode,
 * replacing a loading state.
 */
package ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.model.InputSectionUiState

class PurchasePhonePaymentViewModelOnPhoneNumberValueChangedClosure(
    private val viewModel: PurchasePhonePaymentViewModel,
    private val phoneNumber: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.mutableUiState.value as? PurchasePhonePaymentUiState.InputPhoneNumber)?.apply {
            copy(
                inputSection = inputSection.copy(
                    value = phoneNumber,
                    state = InputSectionUiState.EDIT
                )
            ).let { viewModel.mutableUiState.emit(it) }
        }
    }
}
