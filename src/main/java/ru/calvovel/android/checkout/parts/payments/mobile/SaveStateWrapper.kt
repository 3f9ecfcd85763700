/*
 * Wraps a MobilePaymentStateHandler so every call still reaches the original handler, while a
 * coroutine in the handler's scope watches its state flow. In-progress payments are saved as
 * CheckoutPaymentState.Mobile. A terminal state clears the saved record and stops the watcher.
 */
package ru.calvovel.android.checkout.parts.payments.mobile

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.calvovel.android.checkout.parts.payments.mobile.domain.MobilePaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentState
import ru.calvovel.android.checkout.parts.savestate.CheckoutPaymentState
import ru.calvovel.android.checkout.parts.savestate.repository.SavePaymentStateRepository
import ru.calvovel.tea.StateHandlerScope

internal fun MobilePaymentStateHandler.saveStateHandler(
    stateHandlerScope: StateHandlerScope,
    saveStateStateRepository: SavePaymentStateRepository,
): MobilePaymentStateHandler {
    return object : MobilePaymentStateHandler by this@saveStateHandler {

        /**
         * This Job is a child of the scope's Job, if there is one, so closing the scope stops
         * collection. Cancelling this Job stops only this collector.
         */
        val job = Job(stateHandlerScope.coroutineContext[Job])

        init {
            // Saves the payment while it is in progress and clears it once it reaches a terminal state
            stateHandlerScope.launch(job) {
                stateFlow.collect { state ->
                    when (state) {
                        is MobilePaymentState.Process -> {
                            saveStateStateRepository.savePaymentState(
                                CheckoutPaymentState.Mobile(
                                    state = state,
                                )
                            )
                        }
                        // None neither saves nor clears, so any record already stored stays as it
                        // is.
                        MobilePaymentState.None -> Unit
                        is MobilePaymentState.Terminal -> {
                            saveStateStateRepository.savePaymentState(null)
                            // Cancelling after the clear ends collection, so states emitted later,
                            // even a new Process, are no longer saved.
                            job.cancel()
                        }
                    }
                }
            }
        }
    }
}
