/*
 * Sets the view model's UI action to ClosePayment for any terminal payment state. The state's
 * contents are not read, so every terminal outcome closes the payment the same way.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentState
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.PhonePaymentViewModel.UiAction

class TerminalCollector(
    private val viewModel: PhonePaymentViewModel
) : FlowCollector<MobilePaymentState.Terminal> {

    override suspend fun emit(value: MobilePaymentState.Terminal) {
        viewModel.mutableUiAction.value = UiAction.ClosePayment
    }
}
