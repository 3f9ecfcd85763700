/*
 * Receives UI states and emits only their items list to the wrapped collector, once per state,
 * without filtering out repeated lists.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class ItemsFlowCollector(
    private val collector: FlowCollector<List<DelegateAdapterItem>>
) : FlowCollector<PhonePaymentViewModel.UiState> {
    override suspend fun emit(value: PhonePaymentViewModel.UiState) {
        collector.emit(value.items)
    }
}
