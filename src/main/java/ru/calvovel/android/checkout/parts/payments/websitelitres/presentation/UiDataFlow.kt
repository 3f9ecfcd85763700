/*
 * Adapts a flow of payment process states into a flow of UiData. It collects the upstream through
 * a UiDataCollector that does the mapping.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.parts.payments.websitelitres.models.WebSiteLitresPaymentState

class UiDataFlow(
    private val upstream: Flow<WebSiteLitresPaymentState.Process>,
    private val model: WebSiteLitresViewModel
) : Flow<WebSiteLitresViewModel.UiData> {
    override suspend fun collect(collector: FlowCollector<WebSiteLitresViewModel.UiData>) {
        // A new UiDataCollector is built for each collect call, so every subscriber gets its own
        // downstream and no collector state is shared.
        upstream.collect(
            UiDataCollector(
                collector,
                model
            )
        )
    }
}
