/*
 * Maps a flow of phone payment UI states to their checkout items. Collecting it collects the
 * source and passes each state's checkoutItem downstream through CheckoutItemFlowCollector.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.checkout.core.domain.model.CheckoutItem

class CheckoutItemFlow(
    private val source: Flow<PhonePaymentViewModel.UiState>
) : Flow<CheckoutItem> {

    override suspend fun collect(collector: FlowCollector<CheckoutItem>) {
        source.collect(CheckoutItemFlowCollector(collector))
    }

}
