/*
 * Derives a flow of shouldRegisterSmsReceiver flags from the UI state flow by collecting the
 * source through SmsReceiverFlowCollector.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SmsReceiverFlow(
    private val source: Flow<PhonePaymentViewModel.UiState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(SmsReceiverFlowCollector(collector))
    }
}
