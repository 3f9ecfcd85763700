/*
 * Forwards the loading flag of every received UI state to the wrapped Boolean collector, unchanged
 * and unfiltered.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import kotlinx.coroutines.flow.FlowCollector

class LoadingFlowCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<PhonePaymentViewModel.UiState> {
    override suspend fun emit(value: PhonePaymentViewModel.UiState) {
        collector.emit(value.loading)
    }
}
