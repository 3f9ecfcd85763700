/*
 * Decorates a card payment state handler by delegating every call to it, while construction
 * launches a coroutine that feeds its state flow into a SaveStateCollector.
 */
package ru.calvovel.android.checkout.parts.payments.card

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ru.calvovel.android.checkout.parts.payments.card.domain.CardPaymentStateHandler
import ru.calvovel.android.checkout.parts.savestate.repo.SavePaymentStateRepository
import ru.calvovel.tea.StateHandlerScope

class SaveStateHandlerWrapper(
    private val handler: CardPaymentStateHandler,
    scope: StateHandlerScope,
    repository: SavePaymentStateRepository,
) :
    CardPaymentStateHandler by handler {

    /**
     * Child of the scope's job, so cancelling the scope stops saving, while the collector's cancel
     * leaves the scope running.
     */
    val job = Job(scope.coroutineContext[Job])

    init {
        scope.launch(job) {
            handler.stateFlow.collect(
                SaveStateCollector(
                    repository = repository,
                    wrapper = this@SaveStateHandlerWrapper
                )
            )
        }
    }
}
