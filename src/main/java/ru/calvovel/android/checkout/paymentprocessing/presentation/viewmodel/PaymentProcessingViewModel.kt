/*
 * Holds the state and one-off UI actions of a payment-processing screen and turns close and
 * navigation clicks into abort messages for the purchase process handler. The state is chosen
 * once, from the payment system, and is never changed here, so it fixes how closing behaves for
 * the model's lifetime. Each click launches its own coroutine in viewModelScope.
 */
package ru.calvovel.android.checkout.paymentprocessing.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableStateFlow as createMutableStateFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.checkout.purchaseprocess.domain.PurchaseProcessStateHandler
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseMsg

class PaymentProcessingViewModel(
    isTopUp: Boolean,
    paymentSystem: ru.calvovel.android.core.models.purchase.PaymentSystemDomain,
    private val purchaseProcessStateHandler: PurchaseProcessStateHandler
): ViewModel() {

    /**
     * Only MEGAFON yields the Megafon variant; every other payment system gets Default, and both
     * keep isTopUp as given, e.g. MEGAFON with isTopUp true gives Megafon(isTopUp = true).
     */
    private val mutableUiState: MutableStateFlow<PaymentProcessingUiState> =
        createMutableStateFlow(
            if (paymentSystem == ru.calvovel.android.core.models.purchase.PaymentSystemDomain.MEGAFON) {
                PaymentProcessingUiState.Megafon(isTopUp = isTopUp)
            } else {
                PaymentProcessingUiState.Default(isTopUp = isTopUp)
            }
        )
    /**
     * Created with no replay, so an action emitted while no collector is subscribed is dropped.
     */
    private val mutableUiActionFlow: MutableSharedFlow<PaymentProcessingUiAction> = MutableSharedFlow()

    val uiAction: SharedFlow<PaymentProcessingUiAction> = mutableUiActionFlow.asSharedFlow()
    val uiState: StateFlow<PaymentProcessingUiState> = mutableUiState.asStateFlow()

    fun onCloseClick() {
        viewModelScope.launch {
            // The Megafon variant aborts at once without asking, while Default first asks the view
            // for a confirmation dialog whose answer comes back through onCloseConfirmed.
            if (mutableUiState.value is PaymentProcessingUiState.Megafon) {
                purchaseProcessStateHandler.handle(
                    PurchaseMsg.Presentation.System.AbortPurchaseProcess(
                        isProcessCompleted = false,
                        isConfirmExitDialogShown = false
                    )
                )
            } else {
                mutableUiActionFlow.emit(PaymentProcessingUiAction.ShowExitConfirmationDialog)
            }

        }
    }

    /**
     * Sends the same abort as closing in the Megafon variant, but records that the exit dialog was
     * shown.
     */
    fun onCloseConfirmed() {
        viewModelScope.launch {
            purchaseProcessStateHandler.handle(
                PurchaseMsg.Presentation.System.AbortPurchaseProcess(
                    isProcessCompleted = false,
                    isConfirmExitDialogShown = true
                )
            )
        }
    }

    /**
     * The only abort here that marks the process as completed.
     */
    fun onGoToMyBooksClick() {
        viewModelScope.launch {
            purchaseProcessStateHandler.handle(
                PurchaseMsg.Presentation.System.AbortPurchaseProcess(
                    isProcessCompleted = true,
                    isConfirmExitDialogShown = false
                )
            )
        }
    }
}
