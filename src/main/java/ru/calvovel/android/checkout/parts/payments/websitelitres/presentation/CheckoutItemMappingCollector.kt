/*
 * Passes only the checkout item of each UI data value to the wrapped collector, in arrival order.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.domain.model.CheckoutItem

class CheckoutItemMappingCollector(
    private val collector: FlowCollector<CheckoutItem>,
) : FlowCollector<WebSiteLitresViewModel.UiData> {
    override suspend fun emit(value: WebSiteLitresViewModel.UiData) {
        // This suspends until the downstream collector has handled the item.
        collector.emit(value.checkoutItem)
    }
}
