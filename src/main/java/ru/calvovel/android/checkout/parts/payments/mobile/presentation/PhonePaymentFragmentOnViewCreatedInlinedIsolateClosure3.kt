/*
 * Turns a UI state flow into a flow of checkout items by collecting the upstream through
 * CheckoutItemCollector. Nothing is filtered or deduplicated, so every state emits its item, even
 * one equal to the last.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.checkout.core.domain.model.CheckoutItem

class PhonePaymentFragmentOnViewCreatedInlinedIsolateClosure3(
    private val upstream: Flow<PhonePaymentViewModel.UiState>,
) : Flow<CheckoutItem> {
    override suspend fun collect(collector: FlowCollector<CheckoutItem>) {
        upstream.collect(CheckoutItemCollector(collector))
    }
}
