/*
 * Collects checkout states into the view model, storing in saved state whether checkout is in
 * process, then publishing the mapped actions.
 */
package ru.calvovel.android.checkout.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.core.models.CheckoutState

class CheckoutStateCollector(
    private val model: CheckoutViewModel
) : FlowCollector<CheckoutState> {
    override suspend fun emit(value: CheckoutState) {
        model.savedStateHandle["CHECKOUT_SAVED_STATE_KEY"] = value is CheckoutState.Process
        model.actions.value = model.mapToActions(value)
    }

}
