/*
 * Adapts a checkout-item collector so it can receive whole UI states, passing only each state's
 * checkout item downstream.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.checkout.core.domain.model.CheckoutItem

class CheckoutItemCollector(
    private val collector: FlowCollector<CheckoutItem>,
): FlowCollector<PhonePaymentViewModel.UiState> {
    override suspend fun emit(value: PhonePaymentViewModel.UiState) {
        collector.emit(value.checkoutItem)
    }
}
