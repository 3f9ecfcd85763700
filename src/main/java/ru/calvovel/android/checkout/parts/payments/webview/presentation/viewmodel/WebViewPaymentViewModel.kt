/*
 * Connects a payment web view screen to a shared state handler. Each UI event is turned into a
 * message and handed to the handler inside the view model's coroutine scope. The handler's
 * stateFlow is read in two ways: Process states become an error or a page URL to show, and any
 * Terminal state emits a one-off close-screen action.
 */
package ru.calvovel.android.checkout.parts.payments.webview.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.calvovel.android.checkout.parts.payments.webview.domain.WebViewPaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentFailure
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentMsg
import ru.calvovel.android.checkout.parts.payments.webview.domain.model.WebViewPaymentState

class WebViewPaymentViewModel(
    private val stateHandler: WebViewPaymentStateHandler
) : ViewModel() {

    /**
     * Built with no replay and no buffer, so a CloseScreen emitted while nothing collects uiAction
     * is dropped, not delivered later.
     */
    private val uiActionFlow: MutableSharedFlow<WebViewPaymentUIAction> =
        MutableSharedFlow()
    val uiAction: Flow<WebViewPaymentUIAction> = uiActionFlow.asSharedFlow()

    /**
     * Only Process states pass, so uiState stops emitting once the payment becomes Terminal.
     */
    val uiState: Flow<WebViewPaymentUIState> = stateHandler
        .stateFlow
        .filterIsInstance<WebViewPaymentState.Process>()
        .map { state ->
            if (state.nonTerminalFailure != null) {
                WebViewPaymentUIState.Error(state.nonTerminalFailure)
            } else {
                WebViewPaymentUIState.Data(state.paymentUiUrl)
            }
        }

    init {
        // Close the screen once the payment reaches a terminal state
        viewModelScope.launch {
            stateHandler.stateFlow
                .filterIsInstance<WebViewPaymentState.Terminal>()
                .collect {
                    uiActionFlow.emit(WebViewPaymentUIAction.CloseScreen)
                }
        }
    }

    private fun sendMsg(msg: WebViewPaymentMsg) {
        // Each message runs in its own coroutine, which is cancelled along with viewModelScope.
        viewModelScope.launch {
            stateHandler.handle(msg)
        }
    }

    fun startChekingOrderIfNeeded() {
        sendMsg(WebViewPaymentMsg.Presentation.StartCheckingPaymentIfNeeded)
    }

    fun stopCheckingOrderIfNeeded() {
        sendMsg(WebViewPaymentMsg.Presentation.StopCheckingPaymentIfNeeded)
    }

    fun onBackPressed() {
        // The stop-checking message is sent before Cancel so that status polling is asked to end
        // before the cancellation.
        stopCheckingOrderIfNeeded()
        sendMsg(WebViewPaymentMsg.Presentation.User.Cancel)
    }

    fun onRedirectToSuccessUrl() {
        stopCheckingOrderIfNeeded()
        sendMsg(WebViewPaymentMsg.Presentation.Redirect.SuccessUrl)
    }

    fun onRetryButtonClick() {
        sendMsg(WebViewPaymentMsg.Presentation.User.Retry)
    }

    fun onWebViewClientError(failure: WebViewPaymentFailure) {
        sendMsg(WebViewPaymentMsg.Failure(failure))
    }
}
