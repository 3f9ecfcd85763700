/*
 * Feeds billing states from a flow into the order view model's billing-state processing.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.calvovel.android.shared.inapp.domain.model.BillingState

class BillingStateCollector(
    private val scope: CoroutineScope,
    private val model: OrderViewModel
) : FlowCollector<BillingState> {
    override suspend fun emit(value: BillingState) {
        // Launching rather than calling directly lets emit return at once, so processing of
        // several states may overlap.
        scope.launch {
            model.processBillingState(value)
        }
    }
}
