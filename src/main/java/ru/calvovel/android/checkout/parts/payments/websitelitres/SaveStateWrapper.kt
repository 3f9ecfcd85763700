/*
 * Wraps a payment state handler in an object that forwards every member to it, while a coroutine
 * in the handler's scope copies its state flow into the repository.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.calvovel.android.checkout.parts.payments.websitelitres.domain.WebSiteLitresPaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.websitelitres.models.WebSiteLitresPaymentState
import ru.calvovel.android.checkout.parts.savestate.CheckoutPaymentState
import ru.calvovel.android.checkout.parts.savestate.repo.SavePaymentStateRepository
import ru.calvovel.tea.StateHandlerScope

/**
 * Wraps the handler so that in-progress states are persisted and the saved state is cleared
 * once a terminal state is reached.
 */
fun WebSiteLitresPaymentStateHandler.saveStateHandler(
    stateHandlerScope: StateHandlerScope,
    saveStateStateRepository: SavePaymentStateRepository,
): WebSiteLitresPaymentStateHandler {
    return object : WebSiteLitresPaymentStateHandler by this {
        /**
         * The job's parent is the scope's Job, if it has one. Cancelling this job stops only the
         * collector, and cancelling the scope still stops it too.
         */
        val job: CompletableJob = Job(stateHandlerScope.coroutineContext[Job])

        init {
            stateHandlerScope.launch(job) {
                stateFlow.collect {
                    when (it) {
                        is WebSiteLitresPaymentState.Process -> {
                            // Each Process state overwrites the saved state with that state,
                            // wrapped as CheckoutPaymentState.WebSiteLitres.
                            saveStateStateRepository.savePaymentState(
                                CheckoutPaymentState.WebSiteLitres(it),
                            )
                        }

                        is WebSiteLitresPaymentState.Terminal -> {
                            saveStateStateRepository.savePaymentState(null)
                            // This comes after the null save, so the saved state is cleared before
                            // collection stops and later emissions are ignored.
                            job.cancel()
                        }

                        // None leaves whatever was saved untouched.
                        WebSiteLitresPaymentState.None -> {
                        }
                    }
                }
            }
        }
    }
}
