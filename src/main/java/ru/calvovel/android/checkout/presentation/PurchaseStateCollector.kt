/*
 * Collects purchase states into the view model, first storing under the saved-state key whether an
 * order is processing, then publishing the mapped actions.
 */
package ru.calvovel.android.checkout.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseState

class PurchaseStateCollector(
    private val model: CheckoutViewModel
): FlowCollector<PurchaseState> {
    override suspend fun emit(value: PurchaseState) {
        model.savedStateHandle["CHECKOUT_SAVED_STATE_KEY"] = value is PurchaseState.OrderProcessing
        model.actions.value = model.mapToActions(value)
    }
}
