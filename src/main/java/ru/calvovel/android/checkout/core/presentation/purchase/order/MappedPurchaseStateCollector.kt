package ru.calvovel.android.checkout.core.presentation.purchase.order

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.core.domain.model.PurchaseState

/**
 * Replaces a [PurchaseState.NonTerminalFailure] with the state proposed by
 * [PurchaseState.NonTerminalFailure.returnToState]; all other states are passed on unchanged.
 */
class MappedPurchaseStateCollector(val collector: FlowCollector<PurchaseState>) : FlowCollector<PurchaseState> {
    override suspend fun emit(value: PurchaseState) {
        // A non-terminal failure is never forwarded as itself; the collector only ever receives
        // the state it points back to.
        val mappedValue = when (value) {
            is PurchaseState.NonTerminalFailure -> value.returnToState
            else -> value
        }
        collector.emit(mappedValue)
    }
}
