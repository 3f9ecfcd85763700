/*
 * Persists the progress of a BLIK payment by wrapping a state handler. Every interface call is
 * delegated to the original handler. A coroutine started when the wrapper is created watches the
 * state flow, saves each Process state, clears the saved state on a Terminal one and then stops.
 */
package ru.calvovel.android.checkout.parts.payments.blik

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.calvovel.android.checkout.parts.payments.blik.domain.BlikPaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.blik.domain.models.BlikPaymentState
import ru.calvovel.android.checkout.parts.savestate.CheckoutPaymentState
import ru.calvovel.android.checkout.parts.savestate.repo.SavePaymentStateRepository
import ru.calvovel.tea.StateHandlerScope

fun BlikPaymentStateHandler.saveStateHandler(
    stateHandlerScope: StateHandlerScope,
    saveStateStateRepository: SavePaymentStateRepository,
): BlikPaymentStateHandler {
    return object : BlikPaymentStateHandler by this@saveStateHandler {

        /**
         * This job is a child of the scope's job, so cancelling it stops only this collector,
         * while cancelling the scope stops it too.
         */
        val job = Job(stateHandlerScope.coroutineContext[Job])

        init {
            stateHandlerScope.launch(job) {
                stateFlow.collect { state ->
                    when (state) {
                        is BlikPaymentState.Process -> {
                            saveStateStateRepository.savePaymentState(CheckoutPaymentState.Blik(state))
                        }

                        is BlikPaymentState.Terminal -> {
                            saveStateStateRepository.savePaymentState(null)
                            // Cancelling after the clear keeps later states from being saved
                            // again.
                            job.cancel()
                        }

                        BlikPaymentState.None -> {
                            // ignore
                        }
                    }
                }
            }
        }
    }
}
