/*
 * Wraps a PurchaseProcessStateHandler so that selected states it emits are mirrored into
 * SavePaymentStateRepository, while handle, msgFlow and stateFlow simply delegate to the wrapped
 * handler. From construction, a coroutine collects the wrapped state flow. Checking and
 * order-details-fill states are persisted, and order-creating states save only their analytics
 * source. A terminal state clears the repository and cancels the collection, so nothing is saved
 * after it. All other states are ignored.
 */
package ru.calvovel.android.checkout.purchaseprocess.domain

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.checkout.parts.savestate.repo.SavePaymentStateRepository
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseMsg
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseState
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

fun PurchaseProcessStateHandler.saveStateWrapper(
    logger: StateHandlerLogger,
    stateHandlerScope: StateHandlerScope,
    savePaymentStateRepository: SavePaymentStateRepository,
) : PurchaseProcessStateHandler {
    val handler = this
    return object : PurchaseProcessStateHandler {
        /**
         * This child of the scope's Job stops when the scope is cancelled, yet it can also be
         * cancelled on its own on a terminal state without cancelling the scope.
         */
        val job = Job(stateHandlerScope.coroutineContext[Job])

        init {
            stateHandlerScope.launch(job) {
                // Because this is a StateFlow, collection begins with the current value and may
                // skip intermediate states emitted faster than the repository calls finish.
                handler.stateFlow.collect { state ->
                    when (state) {
                        is PurchaseState.OrderProcessing.Checking -> {
                            savePaymentStateRepository.checkingOrderStarted(state)
                            state
                        }
                        is PurchaseState.OrderProcessing.AwaitUserAction.OrderDetailsFill -> {
                            savePaymentStateRepository.saveOrderDetailsFillState(state)
                            state
                        }
                        is PurchaseState.OrderCreating -> {
                            // Only analyticsSource is persisted here, not the whole state; the
                            // state is returned just so the log below fires.
                            savePaymentStateRepository.saveAdditionalInfo(
                                SavePaymentStateRepository.AdditionalInfo(
                                    analyticsSource =  state.analyticsSource
                                )
                            )
                            state
                        }
                        is PurchaseState.Terminal -> {
                            savePaymentStateRepository.clear()

                            logger.log("======================================================")
                            logger.log("[SaveStateWrapper] Saved state was cleared!")
                            logger.log("======================================================")

                            // Cancelling from inside the collector ends collection at the next
                            // suspension point; returning null skips the "saved" log.
                            job.cancel()
                            null
                        }
                        else -> null
                    }?.let { savedState ->
                        logger.log("======================================================")
                        logger.log("[SaveStateWrapper] State was saved: $savedState")
                        logger.log("======================================================")
                    }
                }
            }
        }

        /**
         * The wrapper adds no message or state behaviour of its own, so the persistence stays
         * transparent to users of the handler.
         */
        override suspend fun handle(msg: PurchaseMsg) = handler.handle(msg)
        override val msgFlow: SharedFlow<PurchaseMsg> get() = handler.msgFlow
        override val stateFlow: StateFlow<PurchaseState> get() = handler.stateFlow
    }
}
