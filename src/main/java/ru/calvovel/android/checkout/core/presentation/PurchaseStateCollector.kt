/*
 * Maps each emitted PurchaseState through the view model's mapToActions and overwrites its
 * actionsState value with the result.
 */
package ru.calvovel.android.checkout.core.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.core.domain.model.PurchaseState

class PurchaseStateCollector(
    private val model: CheckoutViewModel
) : FlowCollector<PurchaseState> {
    override suspend fun emit(value: PurchaseState) {
        model.actionsState.value = model.mapToActions(value)
    }
}
