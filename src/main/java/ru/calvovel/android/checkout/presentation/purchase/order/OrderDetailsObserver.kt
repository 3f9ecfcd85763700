/*
 * Collects the purchase process state flow, keeps only order details fill states, drops
 * consecutive duplicates and hands them to OrderDetailsCollector.
 */
package ru.calvovel.android.checkout.presentation.purchase.order

import kotlinx.coroutines.flow.distinctUntilChanged

class OrderDetailsObserver(
    private val viewModel: OrderViewModel,
) {
    suspend fun observe() {
        OrderDetailsFilterFlow(viewModel.purchaseProcessStateHandler.stateFlow)
            .distinctUntilChanged()
            .collect(OrderDetailsCollector(viewModel))
    }
}
