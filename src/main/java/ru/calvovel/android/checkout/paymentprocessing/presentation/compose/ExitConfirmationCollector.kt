/*
 * Turns one-off view model actions into Compose state: a ShowExitConfirmationDialog action sets
 * the shared flag to true, and the screen shows the dialog when it reads the flag.
 */
package ru.calvovel.android.checkout.paymentprocessing.presentation.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.paymentprocessing.presentation.viewmodel.PaymentProcessingUiAction

// Shows the exit confirmation dialog when the view model asks for it
class ExitConfirmationCollector(
    private val exitConfirmationDialogShown: MutableState<Boolean>
) : FlowCollector<PaymentProcessingUiAction> {
    /**
     * Only ever sets the flag to true; the dialog callbacks are what reset it.
     */
    override suspend fun emit(value: PaymentProcessingUiAction) {
        when (value) {
            is PaymentProcessingUiAction.ShowExitConfirmationDialog ->
                exitConfirmationDialogShown.value = true
        }
    }
}
