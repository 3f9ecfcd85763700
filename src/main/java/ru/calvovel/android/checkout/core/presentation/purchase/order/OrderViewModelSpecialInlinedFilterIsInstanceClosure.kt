/*
 * Narrows an untyped flow to OrderDetailsFill states: collecting it collects the source through
 * OrderDetailsFillFilter, so other values never reach the collector and collection ends with the
 * source.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.core.domain.model.PurchaseState

class OrderViewModelSpecialInlinedFilterIsInstanceClosure(
    private val source: Flow<Any?>
) : Flow<PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill> {
    override suspend fun collect(collector: FlowCollector<PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill>) {
        source.collect(OrderDetailsFillFilter(collector))
    }
}
