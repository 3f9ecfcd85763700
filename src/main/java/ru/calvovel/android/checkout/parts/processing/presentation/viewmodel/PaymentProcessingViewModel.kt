/*
 * Backs a payment-processing screen with a UI state and a stream of one-off UI actions. The state
 * variant is chosen once from the payment system and never changes. A coroutine watches the shared
 * purchase state and emits CloseScreen when the purchase completes. Click handlers turn user
 * intent into AbortPurchaseProcess messages for the state handler, then emit CloseScreen. The
 * action flow has no replay, so actions emitted while nothing collects it are lost.
 */
package ru.calvovel.android.checkout.parts.processing.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.checkout.core.domain.PurchaseProcessStateHandler
import ru.calvovel.android.checkout.core.domain.model.PurchaseMsg
import ru.calvovel.android.checkout.core.domain.model.PurchaseMsg.Presentation.System.AbortPurchaseProcess
import ru.calvovel.android.checkout.core.domain.model.PurchaseState
import ru.calvovel.android.checkout.parts.processing.presentation.viewmodel.PaymentProcessingUiAction.CloseScreen
import ru.calvovel.android.checkout.parts.processing.presentation.viewmodel.PaymentProcessingUiAction.ShowExitConfirmationDialog
import ru.calvovel.android.checkout.parts.processing.presentation.viewmodel.PaymentProcessingUiState.Default
import ru.calvovel.android.checkout.parts.processing.presentation.viewmodel.PaymentProcessingUiState.Megafon
import ru.calvovel.android.core.models.purchase.PaymentSystemDomain

class PaymentProcessingViewModel(
    isTopUp: Boolean,
    paymentSystem: PaymentSystemDomain,
    purchaseProcessStateHandler: PurchaseProcessStateHandler,
) : ViewModel() {

    private val stateHandler = purchaseProcessStateHandler
    private val mutableUiAction = MutableSharedFlow<PaymentProcessingUiAction>()
    internal val uiAction: SharedFlow<PaymentProcessingUiAction> = mutableUiAction.asSharedFlow()
    /**
     * A MEGAFON payment gets the Megafon variant and any other system gets Default; both carry
     * isTopUp.
     */
    private val uiStateValue = if (paymentSystem == PaymentSystemDomain.MEGAFON) {
        Megafon(isTopUp)
    } else {
        Default(isTopUp)
    }
    private val mutableUiState: MutableStateFlow<PaymentProcessingUiState> =
        MutableStateFlow(uiStateValue)
    internal val uiState = mutableUiState.asStateFlow()

    init {
        // Close the screen as soon as the purchase reaches its completed state
        viewModelScope.launch {
            // Runs for the life of viewModelScope and emits CloseScreen for each Completed state
            // the flow delivers.
            stateHandler.stateFlow.collect { state ->
                if (state is PurchaseState.Terminal.Completed) {
                    mutableUiAction.emit(CloseScreen)
                }
            }
        }
    }

    /**
     * Returns the same flow as uiAction, and getUiState returns the same flow as uiState.
     */
    fun getUiAction(): SharedFlow<PaymentProcessingUiAction> = uiAction

    fun getUiState(): StateFlow<PaymentProcessingUiState> = uiState

    fun onCloseClick() {
        viewModelScope.launch {
            // Non-Megafon screens ask for confirmation first, and a confirmed exit goes through
            // onCloseConfirmed. Megafon aborts with both flags false and closes at once.
            if (mutableUiState.value !is Megafon) {
                mutableUiAction.emit(ShowExitConfirmationDialog)
            } else {
                stateHandler.handle(AbortPurchaseProcess(false, false))
                mutableUiAction.emit(CloseScreen)
            }
        }
    }

    fun onCloseConfirmed() {
        viewModelScope.launch {
            // Same abort as the Megafon close, except the second argument is true.
            stateHandler.handle(AbortPurchaseProcess(false, true))
            mutableUiAction.emit(CloseScreen)
        }
    }

    fun onGoToMyBooksClick() {
        viewModelScope.launch {
            // The first argument is true here; the close action follows only after handle returns.
            stateHandler.handle(AbortPurchaseProcess(true, false))
            mutableUiAction.emit(CloseScreen)
        }
    }

    fun startOrderCheckingIfNeeded() {
        viewModelScope.launch {
            stateHandler.handle(PurchaseMsg.Presentation.System.OrderChecking.Start)
        }
    }

    fun stopOrderCheckingIfNeeded() {
        // Sends Stop, the counterpart of the Start message above.
        viewModelScope.launch {
            stateHandler.handle(PurchaseMsg.Presentation.System.OrderChecking.Stop)
        }
    }
}
