/*
 * Runs the Sber payment state machine, starting from SberPaymentState.None and passing messages
 * through the given reducer and effect handler. saveStateHandler wraps this handler in a view that
 * forwards messages and flows unchanged, while a background collector mirrors each in-progress
 * state to the repository. When a terminal state arrives, the saved state is cleared and
 * collection ends.
 */
package ru.calvovel.android.checkout.parts.payments.sber.domain.tea

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.checkout.parts.savestate.CheckoutPaymentState
import ru.calvovel.android.checkout.parts.savestate.repo.SavePaymentStateRepository
import ru.calvovel.tea.StateHandlerImpl
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

class SberPaymentStateHandlerImpl(
    logger: StateHandlerLogger,
    scope: StateHandlerScope,
    reducer: SberPaymentReducer,
    effectHandler: SberPaymentEffectHandler
) : StateHandlerImpl<SberPaymentState, SberPaymentMsg, SberPaymentEffect>(
    SberPaymentState.None,
    scope,
    reducer,
    effectHandler,
    logger
), SberPaymentStateHandler {

    fun saveStateHandler(
        stateHandlerScope: StateHandlerScope,
        saveStateStateRepository: SavePaymentStateRepository
    ): SberPaymentStateHandler = object : SberPaymentStateHandler {
        // Child of the scope's Job, if it has one, so cancelling the scope also stops the
        // collector, while cancelling this job leaves the scope running.
        val job: CompletableJob = Job(stateHandlerScope.coroutineContext[Job])

        init {
            // Persists the payment state until a terminal state is reached, then stops collecting.
            stateHandlerScope.launch(job) {
                // Collecting a StateFlow first delivers its current value, so the present state is
                // handled at once.
                stateFlow.collect {
                    when (it) {
                        SberPaymentState.None -> Unit
                        is SberPaymentState.Process -> saveStateStateRepository.savePaymentState(CheckoutPaymentState.Sber(it))
                        is SberPaymentState.Terminal -> {
                            saveStateStateRepository.savePaymentState(null)
                            // Ends the collector, so later states are neither saved nor cleared.
                            job.cancel()
                        }
                    }
                }
            }
        }

        override suspend fun handle(msg: SberPaymentMsg) = this@SberPaymentStateHandlerImpl.handle(msg)

        override val msgFlow: SharedFlow<SberPaymentMsg>
            get() = this@SberPaymentStateHandlerImpl.msgFlow

        override val stateFlow: StateFlow<SberPaymentState>
            get() = this@SberPaymentStateHandlerImpl.stateFlow
    }
}
