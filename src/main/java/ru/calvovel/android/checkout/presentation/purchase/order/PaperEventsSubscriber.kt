package ru.calvovel.android.checkout.presentation.purchase.order

import ru.calvovel.android.checkout.domain.model.PurchaseItemDomain
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseState

/**
 * The [PaperEventsSubscriber] class subscribes to paper analytics events when the purchase item
 * of the current purchase process is a paper book.
 */
class PaperEventsSubscriber(
    private val model: OrderViewModel
) {

    suspend fun subscribe() {
        // The state must already be order-details-fill here; the cast below throws
        // ClassCastException for any other state.
        val purchaseState = model.getPurchaseProcessState()
        if (
            (purchaseState as PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill)
                .purchaseItem is PurchaseItemDomain.Product.OneTime.PaperBook
        ) {
            // This collect suspends for as long as the events flow keeps emitting, so subscribe
            // does not return until it completes.
            model.paperAnalyticsEventsProvider.events.collect(PaperEventCollector(model))
        }
    }
}
