package ru.calvovel.android.checkout.presentation.purchase.order

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseMsg
import ru.calvovel.android.paper.domain.model.PaperAnalyticsEvent

/**
 * Responsible for collecting analytics events related to paper products and forwarding them to the purchase process state handler.
 *
 * @property model The view model instance associated with the paper event collection.
 */
class PaperEventCollector(
    private val model: OrderViewModel
) : FlowCollector<PaperAnalyticsEvent> {

    /**
     * Each paper analytics event becomes a tracking message handled by the purchase process,
     * keeping its event name and extra parameters unchanged.
     */
    override suspend fun emit(value: PaperAnalyticsEvent) {
        model.purchaseProcessStateHandler.handle(
            PurchaseMsg.Presentation.System.TrackAnalyticsEvent(
                value.eventName,
                value.extraParams,
            )
        )
    }
}
