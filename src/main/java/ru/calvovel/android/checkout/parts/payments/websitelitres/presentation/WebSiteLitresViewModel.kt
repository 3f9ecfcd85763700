/*
 * Turns the payment state handler's states into screen data and one-off screen actions, and passes
 * browser and user events back to it as messages. Process states become UiData, and any Terminal
 * state queues a ClosePayment action. Actions sit in one nullable state flow until the UI calls
 * actionConsumed, which clears it so an equal action can fire again. Messages reach the handler in
 * coroutines of viewModelScope, so they stop when the ViewModel is cleared.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.presentation

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.parts.payments.websitelitres.domain.WebSiteLitresPaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.websitelitres.models.WebSiteLitresBrowserMsg
import ru.calvovel.android.checkout.parts.payments.websitelitres.models.WebSiteLitresPaymentMsg
import ru.calvovel.android.checkout.parts.payments.websitelitres.models.WebSiteLitresPaymentState
import ru.calvovel.android.checkout.parts.payments.websitelitres.models.WebSiteLitresPaymentStep
import ru.calvovel.android.checkout.parts.payments.websitelitres.models.WebSiteLitresUserMsg
import ru.calvovel.android.checkout.parts.payments.websitelitres.models.WebViewFailure

class WebSiteLitresViewModel(
    private val stateHandler: WebSiteLitresPaymentStateHandler
) : ViewModel() {

    /**
     * Only non-null actions reach collectors, and the state flow drops a repeat of the same
     * action. A second OpenBankApp with an equal url is emitted again only if actionConsumed has
     * reset the value to null in between.
     */
    val actionFlow: Flow<UiAction> get() = pendingAction.filterNotNull()
    private val pendingAction = MutableStateFlow<UiAction?>(null)

    val uiStateFlow: Flow<UiData> get() = uiState
    /**
     * Not shared: each collector of uiStateFlow runs its own collection of the handler's
     * stateFlow, and states other than Process are skipped without emitting anything.
     */
    private val uiState = stateHandler
        .stateFlow
        .filterIsInstance<WebSiteLitresPaymentState.Process>()
        .map { process -> UiData(mapToUiState(process), process.checkoutSum.checkoutItem) }

    init {
        // Close the payment screen once the payment reaches a terminal state
        viewModelScope.launch {
            // Property initializers and init blocks run in source order, so pendingAction,
            // declared above, already exists when this coroutine writes to it; it keeps collecting
            // for the ViewModel's lifetime.
            stateHandler
                .stateFlow
                .filterIsInstance<WebSiteLitresPaymentState.Terminal>()
                .collect { pendingAction.value = UiAction.ClosePayment }
        }
    }

    sealed interface WebSiteLitresUIState {
        object Loading : WebSiteLitresUIState
        data class ShowWebView(val url: String) : WebSiteLitresUIState
        data class Failure(val failure: WebViewFailure) : WebSiteLitresUIState
    }

    sealed class UiAction {
        object ClosePayment : UiAction()
        data class OpenBankApp(val url: Uri) : UiAction()
    }

    data class UiData(
        val state: WebSiteLitresUIState,
        val checkoutItem: CheckoutItem
    )

    internal fun mapToUiState(process: WebSiteLitresPaymentState.Process) =
        when {
            /**
             * A failure wins over the step, so a Process with a failure and a ShowWebView step
             * still maps to Failure.
             */
            process.failure != null -> WebSiteLitresUIState.Failure(process.failure)
            else -> {
                when (process.step) {
                    WebSiteLitresPaymentStep.LoadingUrl -> WebSiteLitresUIState.Loading
                    is WebSiteLitresPaymentStep.ShowWebView -> WebSiteLitresUIState.ShowWebView(process.step.url)
                }
            }
        }

    fun sendMsg(msg: WebSiteLitresPaymentMsg) {
        viewModelScope.launch {
            // Each message gets its own coroutine, so a caller never waits on a suspending handle
            // call.
            stateHandler.handle(msg)
        }
    }

    /**
     * Must be called after the UI handles an action, otherwise an equal follow-up action is
     * swallowed by the state flow.
     */
    fun actionConsumed() {
        pendingAction.value = null
    }

    fun openBankApp(url: Uri) {
        // Set directly, not through the handler; it replaces any action the UI has not yet
        // received, including a pending ClosePayment.
        pendingAction.value = UiAction.OpenBankApp(url)
    }

    fun paymentCancelled() {
        sendMsg(WebSiteLitresBrowserMsg.Cancel)
    }

    fun paymentFailed(failure: WebViewFailure) {
        sendMsg(WebSiteLitresBrowserMsg.Failure(failure))
    }

    fun paymentSuccess() {
        sendMsg(WebSiteLitresBrowserMsg.Success)
    }

    /**
     * The only user message here; the three methods above send browser messages.
     */
    fun retryPayment() {
        sendMsg(WebSiteLitresUserMsg.Retry)
    }
}
