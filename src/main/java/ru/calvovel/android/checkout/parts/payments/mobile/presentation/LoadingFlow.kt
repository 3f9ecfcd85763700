/*
 * Turns the UI state flow into a flow of loading flags by collecting the source through
 * LoadingFlowCollector.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadingFlow(
    private val source: Flow<PhonePaymentViewModel.UiState>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(LoadingFlowCollector(collector))
    }

}
