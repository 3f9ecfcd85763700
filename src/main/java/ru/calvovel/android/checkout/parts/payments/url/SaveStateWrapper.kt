/*
 * Decorates a UrlPaymentStateHandler so that its url payment state is persisted as a side effect.
 * Messages, msgFlow and stateFlow are all forwarded unchanged to the wrapped handler. A coroutine
 * started at construction watches stateFlow and mirrors it into SavePaymentStateRepository. Once
 * the state becomes terminal, that coroutine clears the saved state and stops itself.
 */
package ru.calvovel.android.checkout.parts.payments.url

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import ru.calvovel.android.checkout.parts.payments.url.domain.UrlPaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentMsg
import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentState
import ru.calvovel.android.checkout.parts.savestate.CheckoutPaymentState
import ru.calvovel.android.checkout.parts.savestate.repo.SavePaymentStateRepository
import ru.calvovel.tea.StateHandlerScope

/**
 * Wraps the handler so that an ongoing url payment is persisted, and the saved state
 * is cleared once the payment reaches a terminal state.
 */
internal fun UrlPaymentStateHandler.saveStateHandler(
    stateHandlerScope: StateHandlerScope,
    saveStateStateRepository: SavePaymentStateRepository,
): UrlPaymentStateHandler = let { handler ->
    object : UrlPaymentStateHandler {
        // This job is a child of the scope's Job, so cancelling the scope stops the watcher, while
        // cancelling this job stops only the watcher and leaves the scope running.
        val job: CompletableJob = Job(stateHandlerScope.coroutineContext[Job])

        init {
            // Passing the job as the context makes it the parent of the collector, so job.cancel()
            // ends the collection.
            stateHandlerScope.launch(context = job) {
                stateFlow.collect { state ->
                    when (state) {
                        // None leaves storage untouched, so whatever was saved earlier stays in
                        // place.
                        UrlPaymentState.None -> Unit
                        is UrlPaymentState.Process -> {
                            // Each new Process value overwrites the saved state, and StateFlow
                            // skips equal consecutive values, so duplicates are not saved twice.
                            saveStateStateRepository.savePaymentState(CheckoutPaymentState.Url(state))
                        }
                        is UrlPaymentState.Terminal -> {
                            // The clear happens before cancellation, so no later state is saved
                            // after a terminal one.
                            saveStateStateRepository.savePaymentState(null)
                            job.cancel()
                        }
                    }
                }
            }
        }

        override suspend fun handle(msg: UrlPaymentMsg) = handler.handle(msg)
        override val msgFlow: SharedFlow<UrlPaymentMsg> get() = handler.msgFlow
        override val stateFlow: StateFlow<UrlPaymentState> get() = handler.stateFlow
    }
}
