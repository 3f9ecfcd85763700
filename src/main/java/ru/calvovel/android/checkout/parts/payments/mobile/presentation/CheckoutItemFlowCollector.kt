/*
 * Lets a checkout item collector receive UI states by forwarding each state's checkoutItem
 * downstream; emit suspends until the downstream emit returns.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.checkout.core.domain.model.CheckoutItem

class CheckoutItemFlowCollector(
    private val collector: FlowCollector<CheckoutItem>
) : FlowCollector<PhonePaymentViewModel.UiState> {
    override suspend fun emit(value: PhonePaymentViewModel.UiState) {
        collector.emit(value.checkoutItem)
    }
}
