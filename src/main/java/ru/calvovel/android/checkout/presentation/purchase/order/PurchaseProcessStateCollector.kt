package ru.calvovel.android.checkout.presentation.purchase.order

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseState

/**
 * Represents a collector that processes and emits filtered purchase process states.
 *
 * This class listens to the upstream flow of purchase states and propagates only those states
 * that meet a specific criterion - in this case, when the user is required to fill in order details.
 *
 * @param collector The downstream flow collector responsible for handling emitted values.
 */
class PurchaseProcessStateCollector(
    private val collector: FlowCollector<PurchaseState>
) : FlowCollector<PurchaseState> {
    /**
     * Only the order-details-fill state reaches the downstream collector; other states are ignored
     * silently, so collection suspends until such a state arrives.
     */
    override suspend fun emit(value: PurchaseState) {
        if (value is PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill) {
            collector.emit(value)
        }
    }
}
