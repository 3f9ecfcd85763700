/*
 * Passes each UI state's shouldRegisterSmsReceiver flag to the wrapped collector, so repeated
 * states produce repeated flags.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import kotlinx.coroutines.flow.FlowCollector

class SmsReceiverFlowCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<PhonePaymentViewModel.UiState> {

    override suspend fun emit(value: PhonePaymentViewModel.UiState) {
        collector.emit(value.shouldRegisterSmsReceiver)
    }
}
