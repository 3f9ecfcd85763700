/*
 * Wraps an upstream flow of purchase states so that each collector receives them through
 * MappedPurchaseStateCollector, which replaces a non-terminal failure with its returnToState.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.core.domain.model.PurchaseState

/**
 * See [MappedPurchaseStateCollector]
 */
class OrderViewModelSpecialInlinedMapClosure(val flow: Flow<PurchaseState>) : Flow<PurchaseState> {
    override suspend fun collect(collector: FlowCollector<PurchaseState>) {
        flow.collect(MappedPurchaseStateCollector(collector))
    }
}
