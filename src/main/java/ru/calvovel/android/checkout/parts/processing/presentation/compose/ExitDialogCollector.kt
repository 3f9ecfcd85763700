/*
 * Turns view-model UI actions into dialog visibility. Each ShowExitConfirmationDialog action sets
 * the shared Boolean state to true, and the screen reads that state to show the exit dialog.
 */
package ru.calvovel.android.checkout.parts.processing.presentation.compose

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.checkout.parts.processing.presentation.viewmodel.PaymentProcessingUiAction

class ExitDialogCollector(
    private val state: MutableState<Boolean>
) : FlowCollector<PaymentProcessingUiAction> {

    override suspend fun emit(value: PaymentProcessingUiAction) {
        // CloseScreen changes no state here.
        when (value) {
            is PaymentProcessingUiAction.ShowExitConfirmationDialog -> state.value = true
            is PaymentProcessingUiAction.CloseScreen -> Unit
        }
    }
}
