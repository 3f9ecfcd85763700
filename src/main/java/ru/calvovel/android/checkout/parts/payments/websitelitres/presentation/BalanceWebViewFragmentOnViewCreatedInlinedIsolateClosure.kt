/*
 * Turns a flow of UI data into a flow of checkout items by wrapping the downstream collector in
 * CheckoutItemMappingCollector.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.domain.model.CheckoutItem

class BalanceWebViewFragmentOnViewCreatedInlinedIsolateClosure(
    private val flow: Flow<WebSiteLitresViewModel.UiData>,
) : Flow<CheckoutItem> {
    override suspend fun collect(collector: FlowCollector<CheckoutItem>) {
        // Each collect call starts its own collection of the wrapped flow.
        flow.collect(CheckoutItemMappingCollector(collector))
    }
}
