/*
 * Mirrors each card payment state that the wrapper's collection coroutine emits into the
 * repository, so the repository always holds the latest progress state.
 */
package ru.calvovel.android.checkout.parts.payments.card

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentState
import ru.calvovel.android.checkout.parts.savestate.CheckoutPaymentState
import ru.calvovel.android.checkout.parts.savestate.repo.SavePaymentStateRepository

// Persists in-progress card payment state; clears it and stops collecting once a terminal state arrives.
class SaveStateCollector(
    private val repository: SavePaymentStateRepository,
    private val wrapper: SaveStateHandlerWrapper
) : FlowCollector<CardPaymentState> {

    override suspend fun emit(value: CardPaymentState) = collectState(value)

    private suspend fun collectState(state: CardPaymentState) {
        when (state) {
            is CardPaymentState.Progress -> {
                repository.savePaymentState(CheckoutPaymentState.Card(state))
            }
            is CardPaymentState.Terminal -> {
                repository.savePaymentState(null)
                // Cancelling the wrapper's job stops the collect call running inside it at its
                // next suspension point, so nothing is saved after the clear.
                wrapper.job.cancel()
            }
            // Saves and clears nothing.
            CardPaymentState.None -> Unit
        }
    }
}
