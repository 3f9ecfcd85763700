/*
 * Adapts a collector of adapter item lists so it can receive UI states, forwarding each state's
 * item list unchanged to the wrapped collector.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class ItemsCollector(
    private val collector: FlowCollector<List<DelegateAdapterItem>>,
): FlowCollector<PhonePaymentViewModel.UiState> {
    override suspend fun emit(value: PhonePaymentViewModel.UiState) {
        collector.emit(value.items)
    }
}
