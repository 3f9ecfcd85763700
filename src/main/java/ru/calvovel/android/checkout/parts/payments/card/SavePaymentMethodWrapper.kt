/*
 * Delegates every handler member to the receiver while a coroutine launched in the given scope
 * watches its stateFlow; only a Success state runs the save scenario, with that state's payment
 * type.
 */
package ru.calvovel.android.checkout.parts.payments.card

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

import ru.calvovel.android.checkout.parts.payments.card.domain.CardPaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentState
import ru.calvovel.android.checkout.parts.payments.card.domain.scenario.SaveCardPaymentMethodScenario
import ru.calvovel.tea.StateHandlerScope

/**
 * Wraps the handler so that the card payment method is saved once the payment
 * reaches a successful terminal state; watching stops at the first terminal state.
 */
fun CardPaymentStateHandler.savePaymentMethodWrapper(
    stateHandlerScope: StateHandlerScope,
    saveCardPaymentMethodScenario: SaveCardPaymentMethodScenario
): CardPaymentStateHandler = object : CardPaymentStateHandler by this {

    // This is a child of the scope's Job, so cancelling the scope stops the watch, while
    // cancelling this job leaves the scope's other coroutines running.
    val job = Job(stateHandlerScope.coroutineContext[Job])

    init {
        stateHandlerScope.launch(job) {
            stateFlow
                .filterIsInstance<CardPaymentState.Terminal>()
                .collect { terminal ->
                    when (terminal) {
                        is CardPaymentState.Terminal.Success -> {
                            val paymentType = terminal.paymentType
                            saveCardPaymentMethodScenario(paymentType)
                        }
                        else -> Unit
                    }
                    // Cancelling after any terminal state, not just Success, ends collection, so a
                    // later terminal emission cannot run the save again.
                    job.cancel()
                }
        }
    }
}
