/*
 * Passes each UI state's loading flag to a wrapped Boolean collector, so whole states can be
 * consumed as loading values.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import kotlinx.coroutines.flow.FlowCollector

class LoadingCollector(
    private val collector: FlowCollector<Boolean>,
): FlowCollector<PhonePaymentViewModel.UiState> {
    override suspend fun emit(value: PhonePaymentViewModel.UiState) {
        collector.emit(value.loading)
    }
}
