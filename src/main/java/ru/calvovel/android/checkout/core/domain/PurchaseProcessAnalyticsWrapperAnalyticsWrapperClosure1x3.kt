/*
 * Suspending block that listens to the order payment publisher for as long as its coroutine lives,
 * routing every event through an OrderPaymentCollector bound to the shared handler.
 */
package ru.calvovel.android.checkout.core.domain

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.checkout.core.domain.order.OrderPaymentCompletedPublisher

class PurchaseProcessAnalyticsWrapperAnalyticsWrapperClosure1x3(
    private val orderPaymentCompletedPublisher: OrderPaymentCompletedPublisher,
    private val handler: PurchaseProcessAnalyticsWrapperAnalyticsWrapperClosure,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Never returns: the events flow is a SharedFlow
        orderPaymentCompletedPublisher.events.collect(OrderPaymentCollector(handler))
    }
}
