/*
 * Forwards each UI state's shouldRegisterSmsReceiver flag to a wrapped Boolean collector, so whole
 * states can be consumed as that flag alone.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import kotlinx.coroutines.flow.FlowCollector

class SmsReceiverCollector(
    private val collector: FlowCollector<Boolean>,
): FlowCollector<PhonePaymentViewModel.UiState> {
    override suspend fun emit(value: PhonePaymentViewModel.UiState) {
        collector.emit(value.shouldRegisterSmsReceiver)
    }
}
