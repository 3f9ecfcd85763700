/*
 * Wraps a CheckoutStateHandler so that, while a checkout runs, some of its states are also saved
 * through SavePaymentStateRepository. Messages and both flows are passed straight to the wrapped
 * handler. A collector started in init on its own Job watches stateFlow. Creating an item stores
 * analytics info, checking an order saves a checkpoint, and a terminal state clears storage and
 * stops the collector.
 */
package ru.calvovel.android.checkout.parts.savestate

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.checkout.core.CheckoutStateHandler
import ru.calvovel.android.checkout.core.getAnalyticsSource
import ru.calvovel.android.checkout.core.models.CheckoutMsg
import ru.calvovel.android.checkout.core.models.CheckoutState
import ru.calvovel.android.checkout.parts.savestate.repo.SavePaymentStateRepository
import ru.calvovel.tea.StateHandlerScope

fun CheckoutStateHandler.saveStateWrapper(
    stateHandlerScope: StateHandlerScope,
    savePaymentStateRepository: SavePaymentStateRepository
): CheckoutStateHandler {
    val handler = this
    return object : CheckoutStateHandler {

        /**
         * The job is a child of the scope's Job when there is one, so cancelling the scope also
         * stops the collector. Cancelling this job does not cancel the scope.
         */
        val job = Job(stateHandlerScope.coroutineContext[Job])

        init {
            // Сохраняем состояние покупки, пока процесс не завершится
            stateHandlerScope.launch(job) {
                // StateFlow hands its current value to a new collector first, so a state that is
                // already current when the wrapper is built is handled too.
                stateFlow.collect {
                    // In SavePaymentStateRepositoryImpl, savePaymentState does nothing until this
                    // analytics info has been stored, so this branch must run before payment
                    // states can be saved.
                    if (it is CheckoutState.Process.CreatingCheckoutItem) {
                        savePaymentStateRepository.saveAdditionalInfo(
                            SavePaymentStateRepository.AdditionalInfo(
                                analyticsSource = getAnalyticsSource(it.startCheckoutType)
                            )
                        )
                    } else if (it is CheckoutState.Process.CheckingOrder) {
                        savePaymentStateRepository.checkingBalanceStarted(it)
                    } else if (it is CheckoutState.Terminal) {
                        savePaymentStateRepository.clear()
                        // Cancelling after clear ends the collection, so any states emitted after
                        // the terminal one are never saved.
                        job.cancel()
                    }
                }
            }
        }

        override suspend fun handle(msg: CheckoutMsg) {
            return handler.handle(msg)
        }

        override val msgFlow: SharedFlow<CheckoutMsg>
            get() = handler.msgFlow

        override val stateFlow: StateFlow<CheckoutState>
            get() = handler.stateFlow
    }
}
