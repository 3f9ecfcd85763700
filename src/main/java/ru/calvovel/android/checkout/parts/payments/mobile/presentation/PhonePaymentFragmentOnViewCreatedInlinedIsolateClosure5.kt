/*
 * Turns a UI state flow into a Boolean flow of shouldRegisterSmsReceiver flags. Each collect
 * re-collects the upstream, with SmsReceiverCollector doing the per-state mapping.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PhonePaymentFragmentOnViewCreatedInlinedIsolateClosure5(
    private val upstream: Flow<PhonePaymentViewModel.UiState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SmsReceiverCollector(collector))
    }
}
