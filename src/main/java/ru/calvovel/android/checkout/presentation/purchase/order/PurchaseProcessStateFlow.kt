package ru.calvovel.android.checkout.presentation.purchase.order

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseState

/**
 * Filters the upstream flow of purchase process states.
 * This flow only emits states where the purchase process awaits user action for order details.
 *
 * @property upstream The input flow of purchase states from another source.
 */
class PurchaseProcessStateFlow(
    private val upstream: Flow<PurchaseState>
) : Flow<PurchaseState> {
    /**
     * Wrapping each collector means the upstream flow is collected once per call, and only
     * order-details-fill states pass through to the caller.
     */
    override suspend fun collect(collector: FlowCollector<PurchaseState>) {
        upstream.collect(PurchaseProcessStateCollector(collector))
    }
}
