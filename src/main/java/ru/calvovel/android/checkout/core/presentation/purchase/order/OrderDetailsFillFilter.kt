/*
 * Passes to the wrapped collector only values that are OrderDetailsFill states, dropping every
 * other value, null included, so the downstream collector sees a single type.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.core.domain.model.PurchaseState

class OrderDetailsFillFilter(
    private val collector: FlowCollector<PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill) {
            collector.emit(value)
        }
    }
}
