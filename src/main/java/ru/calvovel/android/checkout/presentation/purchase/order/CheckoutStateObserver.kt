/*
 * Collects the checkout state handler's flow, keeping only payment type choice states and dropping
 * consecutive duplicates before handing them on.
 */
package ru.calvovel.android.checkout.presentation.purchase.order

import kotlinx.coroutines.flow.distinctUntilChanged

class CheckoutStateObserver(
    private val viewModel: OrderViewModel,
) {
    suspend fun observe() {
        CheckoutStateFilterFlow(viewModel.checkoutStateHandler.stateFlow)
            .distinctUntilChanged()
            .collect(CheckoutStateCollector(viewModel))
    }
}
