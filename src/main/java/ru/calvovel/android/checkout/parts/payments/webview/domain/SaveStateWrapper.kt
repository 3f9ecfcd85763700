/*
 * Wraps a state handler so that each Process state it emits is saved as a web checkout payment
 * state, and a Terminal state clears the saved state. A collector runs in a child job of the given
 * scope. The returned handler passes messages and both flows through to the wrapped handler
 * unchanged.
 */
package ru.calvovel.android.checkout.parts.payments.webview.domain

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentMsg
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentState
import ru.calvovel.android.checkout.parts.savestate.CheckoutPaymentState
import ru.calvovel.android.checkout.parts.savestate.repository.SavePaymentStateRepository
import ru.calvovel.tea.StateHandlerScope

fun WebViewPaymentStateHandler.saveStateHandler(
    stateHandlerScope: StateHandlerScope,
    saveStateStateRepository: SavePaymentStateRepository
): WebViewPaymentStateHandler {
    val handler = this
    // This job is a child of the scope's job: cancelling it ends only this collector, while
    // cancelling the scope ends it too.
    val job = Job(stateHandlerScope.coroutineContext[Job])

    stateHandlerScope.launch(context = job) {
        handler.stateFlow.collect { state ->
            when (state) {
                is WebViewPaymentState.Process -> {
                    // Each Process emission overwrites the saved state; StateFlow skips equal
                    // consecutive values, so a repeated state is not saved twice.
                    saveStateStateRepository.savePaymentState(CheckoutPaymentState.Web(state = state))
                }
                is WebViewPaymentState.None -> {}
                is WebViewPaymentState.Terminal -> {
                    saveStateStateRepository.savePaymentState(null)
                    // Once the saved state is cleared, collection stops, so later states are no
                    // longer saved.
                    job.cancel()
                }
            }
        }
    }

    return object : WebViewPaymentStateHandler {
        override suspend fun handle(msg: WebViewPaymentMsg) {
            handler.handle(msg)
        }

        override val msgFlow: SharedFlow<WebViewPaymentMsg>
            get() = handler.msgFlow

        override val stateFlow: StateFlow<WebViewPaymentState>
            get() = handler.stateFlow

    }
}
