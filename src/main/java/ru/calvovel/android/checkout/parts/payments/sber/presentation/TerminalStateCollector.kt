/*
 * Turns every terminal payment state into a ClosePayment action on the view model, whatever that
 * state holds.
 */
package ru.calvovel.android.checkout.parts.payments.sber.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.parts.payments.sber.domain.tea.SberPaymentState

class TerminalStateCollector(private val viewModel: SberPaymentViewModel) : FlowCollector<SberPaymentState.Terminal> {
    override suspend fun emit(value: SberPaymentState.Terminal) {
        viewModel.mutableUiAction.value = SberPaymentUiAction.ClosePayment
    }

}
