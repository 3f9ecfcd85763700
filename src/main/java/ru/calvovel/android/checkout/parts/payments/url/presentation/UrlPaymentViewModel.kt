/*
 * Turns the URL payment handler's state into UI state and one-shot actions for a web-view payment
 * screen. Two coroutines started in init collect the handler's stateFlow: process states become
 * loading or start-URL UI states, and any terminal state raises ClosePayment. Web-view callbacks
 * also write mutableUiState directly, so whichever write comes last is what the screen shows. A
 * raised action stays pending until actionConsumed resets it to null. User cancellations go to the
 * handler as messages and never change UI state here.
 */
package ru.calvovel.android.checkout.parts.payments.url.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.checkout.core.models.CheckoutSum
import ru.calvovel.android.checkout.parts.payments.url.domain.UrlPaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentState
import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentStep
import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentUserMsg
import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentWebViewCancelReason
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.purchasecommon.domain.model.UrlPaymentSystem

class UrlPaymentViewModel(private val urlPaymentStateHandler: UrlPaymentStateHandler) : ViewModel() {
    /**
     * Starts as null, and filterNotNull hides that, so stateFlow emits nothing until the first
     * process state or callback sets a value.
     */
    internal val mutableUiState = MutableStateFlow<UrlPaymentUIState?>(null)
    private val uiState = mutableUiState
        .filterNotNull()

    private val mutableActions = MutableStateFlow<UiAction?>(null)
    /**
     * While ClosePayment is pending, a second terminal state writes the same object and is not
     * re-emitted. Once actionConsumed sets null, the next terminal state emits again.
     */
    private val actions = (mutableActions as Flow<UiAction?>)
        .distinctUntilChanged()
        .filterNotNull()

    val stateFlow: Flow<UrlPaymentUIState>
        get() = uiState

    val actionFlow: Flow<UiAction>
        get() = actions

    init {

        viewModelScope.launch {
            getProcessStates()
                .collect{
                    // The when covers every step. RequestingPaymentInfo shows the spinner, and
                    // ShowWebView passes its URL and the state's payment system to the view.
                    mutableUiState.value = when(val step = it.step){
                        UrlPaymentStep.RequestingPaymentInfo -> UrlPaymentUIState.Loading
                        is UrlPaymentStep.ShowWebView -> UrlPaymentUIState.StartLoadingUrl(
                            url = step.url,
                            paymentSystem = it.paymentSystem
                        )
                    }
                }

        }

        viewModelScope.launch {
            urlPaymentStateHandler.stateFlow
                .filterIsInstance<UrlPaymentState.Terminal>()
                .collect{
                    // Every terminal state, whatever its kind, maps to the same close action.
                    mutableActions.value = UiAction.ClosePayment
                }
        }

    }

    internal fun getProcessStates() = urlPaymentStateHandler.stateFlow
        .filterIsInstance<UrlPaymentState.Process>()

    fun sendResult(result: Either<UrlPaymentWebViewCancelReason, Unit>) {
        viewModelScope.launch(block = UrlPaymentViewModelSendResultClosure(result, this))
    }

    /**
     * Successfully finished loading content.
     */
    fun onLoadComplete() {
        // A failure that is already shown is kept, so a load-complete callback arriving after
        // onLoadFailed does not hide the error. Any other state becomes ShowContent.
        mutableUiState.update {
            if (it is UrlPaymentUIState.Failure) {
                it
            } else {
                UrlPaymentUIState.ShowContent
            }
        }
    }

    /**
     * Unable to start loading content from provided in state url.
     */
    fun onLoadFailed() {
        mutableUiState.value = UrlPaymentUIState.Failure.Loading
    }

    /**
     * Started loading content.
     */
    fun onLoadStarted() {
        mutableUiState.value = UrlPaymentUIState.Loading
    }

    /**
     * When [actionFlow] consumer consumed action.
     */
    fun actionConsumed() {
        mutableActions.value = null
    }

    /**
     * Users wants to see other payment methods
     */
    fun showOtherPayments(){
        viewModelScope.launch {
            // Only the showOtherPayments flag differs from userCancelledPayment. The screen closes
            // only if the handler then emits a terminal state.
            urlPaymentStateHandler.handle(UrlPaymentUserMsg.Cancel(showOtherPayments = true))
        }

    }

    /**
     * Users cancels payment
     */
    fun userCancelledPayment(){
        viewModelScope.launch {
            urlPaymentStateHandler.handle(UrlPaymentUserMsg.Cancel(showOtherPayments = false))
        }
    }


    sealed interface UrlPaymentUIState {
        data class StartLoadingUrl(val url: String, val paymentSystem: UrlPaymentSystem) :
            UrlPaymentUIState

        /**
         * Loading is shared by the handler's RequestingPaymentInfo step and the onLoadStarted
         * callback.
         */
        object Loading : UrlPaymentUIState

        sealed interface Failure : UrlPaymentUIState {

            object Loading : Failure

            data class PayByClick(val checkoutSum: CheckoutSum.Product, val notEnoughMoney: Boolean) : Failure

        }

        object ShowContent : UrlPaymentUIState
    }

    sealed class UiAction {
        object ClosePayment : UiAction()
    }

}
