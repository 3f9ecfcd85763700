/*
 * Wraps a purchase state handler so that a background coroutine watches its state flow and
 * persists each checking or purchasing order state. Once a terminal state arrives, the coroutine
 * clears the saved state and stops watching. The returned handler forwards every member to the
 * wrapped one, so callers see unchanged behaviour, and persistence happens only as a side effect
 * in the handler's scope. Other states are ignored.
 */
package ru.calvovel.android.checkout.core.domain

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ru.calvovel.android.checkout.core.domain.model.PurchaseState
import ru.calvovel.android.checkout.parts.savestate.repository.SavePaymentStateRepository
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

/**
 * Persists order-processing states and clears the saved state once a terminal state is reached.
 */
internal fun PurchaseProcessStateHandler.saveStateWrapper(
    logger: StateHandlerLogger,
    stateHandlerScope: StateHandlerScope,
    savePaymentStateRepository: SavePaymentStateRepository
): PurchaseProcessStateHandler {
    val original = this
    // The job is a child of the scope's job, so cancelling it stops only this collector, while
    // cancelling the scope still stops it too.
    val saveStateJob = Job(stateHandlerScope.coroutineContext[Job])

    stateHandlerScope.launch(context = saveStateJob) {
        original.stateFlow.collect { currentState ->
            when (currentState) {
                is PurchaseState.Terminal -> {
                    savePaymentStateRepository.clear()

                    logger.log("======================================================")
                    logger.log("[SaveStateWrapper] Saved state was cleared!")
                    logger.log("======================================================")

                    // Stops collection after the first terminal state, so later states are neither
                    // saved nor cleared again.
                    saveStateJob.cancel()
                }
                is PurchaseState.OrderProcessing.Checking -> {
                    savePaymentStateRepository.saveCheckingOrderState(currentState)

                    logger.log("======================================================")
                    logger.log("[SaveStateWrapper] State was saved: $currentState")
                    logger.log("======================================================")
                }
                is PurchaseState.OrderProcessing.Purchasing -> {
                    savePaymentStateRepository.savePurchasingOrderState(currentState)

                    logger.log("======================================================")
                    logger.log("[SaveStateWrapper] State was saved: $currentState")
                    logger.log("======================================================")
                }
                else -> {}
            }
        }
    }

    // Delegation with `by` forwards all members to the original handler, leaving the state flow it
    // exposes untouched.
    return object : PurchaseProcessStateHandler by original {

    }
}
