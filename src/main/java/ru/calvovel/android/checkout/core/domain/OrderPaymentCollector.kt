/*
 * Turns each order-payment-completed signal into a handler call carrying the handler's current
 * state.
 */
package ru.calvovel.android.checkout.core.domain

import kotlinx.coroutines.flow.FlowCollector

class OrderPaymentCollector(
    private val handler: PurchaseProcessAnalyticsWrapperAnalyticsWrapperClosure,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // The Unit value carries no data; only the event's arrival matters.
        handler.onOrderPaymentCompleted(handler.stateFlow.value)
    }
}
