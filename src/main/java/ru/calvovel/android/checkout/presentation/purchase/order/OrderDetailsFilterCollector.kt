package ru.calvovel.android.checkout.presentation.purchase.order

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseState

/**
 * Emits run in the upstream's coroutine, so a slow downstream collector suspends the upstream.
 */
class OrderDetailsFilterCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Only order details fill states are passed on, others are skipped
        if (value is PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill) {
            collector.emit(value)
        }
    }
}
