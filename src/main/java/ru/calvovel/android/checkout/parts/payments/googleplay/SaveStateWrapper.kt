/*
 * Wraps a Google Play payment handler so that messages and both flows pass straight through to it,
 * while its states are mirrored into the payment state repository. A collector starts as soon as
 * the wrapper is built, runs in the handler scope on a separate job, and lives until a terminal
 * state arrives.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GooglePlayPaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentMsg
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentState
import ru.calvovel.android.checkout.parts.savestate.CheckoutPaymentState
import ru.calvovel.android.checkout.parts.savestate.repository.SavePaymentStateRepository
import ru.calvovel.tea.StateHandlerScope

/**
 * Handler decorator for state and message flows, saves payment state.
 * It will clean payment state and stop collecting in case of terminal state.
 */
internal fun GooglePlayPaymentStateHandler.saveStateHandler(
    stateHandlerScope: StateHandlerScope,
    saveStateStateRepository: SavePaymentStateRepository
): GooglePlayPaymentStateHandler {
    return object : GooglePlayPaymentStateHandler {
        /**
         * When the scope carries a Job, this job becomes its child, so cancelling it stops only
         * this collector and cancelling the scope stops it too.
         */
        val job: CompletableJob = Job(stateHandlerScope.coroutineContext[Job])

        override suspend fun handle(msg: GooglePlayPaymentMsg) =
            this@saveStateHandler.handle(msg)

        override val msgFlow: SharedFlow<GooglePlayPaymentMsg>
            get() = this@saveStateHandler.msgFlow
        override val stateFlow: StateFlow<GooglePlayPaymentState>
            get() = this@saveStateHandler.stateFlow

        init {
            stateHandlerScope.launch(job) {
                // A StateFlow replays its current value first, so a state reached before wrapping
                // is saved as well.
                stateFlow.collect { newState ->
                    when(newState) {
                        is GooglePlayPaymentState.Progress -> {
                            saveStateStateRepository.savePaymentState(
                                state = CheckoutPaymentState.InApp(newState)
                            )
                        }
                        is GooglePlayPaymentState.Terminal -> {
                            // The clear runs before the cancel, since a suspending save after
                            // cancellation could be cut short.
                            saveStateStateRepository.savePaymentState(state = null)
                            job.cancel()
                        }
                        GooglePlayPaymentState.None -> {
                            // no op
                        }
                    }

                }
            }
        }
    }

}
