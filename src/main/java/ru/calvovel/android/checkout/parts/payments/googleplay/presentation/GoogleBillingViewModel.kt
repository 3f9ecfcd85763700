/*
 * Maps payment states from the shared handler into one-shot UI actions for the billing fragment. A
 * coroutine started at construction collects the state flow: None clears the action, and Progress
 * may request a progress indicator. Terminal requests closing. The fragment reads the nullable
 * action state and resets it through actionConsumed.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.calvovel.android.checkout.core.domain.usecase.IsNewCheckoutEnabledUseCase
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GooglePlayPaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentState

/**
 * Здесь обрабатывается [GooglePlayPaymentState]
 */
class GoogleBillingViewModel(
    private val stateHandler: GooglePlayPaymentStateHandler,
    private val isNewCheckoutEnabledUseCase: IsNewCheckoutEnabledUseCase
) : ViewModel() {

    internal val actionState: MutableStateFlow<UiAction?> = MutableStateFlow(null)
    /**
     * Nulls are filtered out, so a reset or a None state sends nothing to the fragment.
     */
    val actionFlow: Flow<UiAction> = (actionState as Flow<UiAction?>)
        .distinctUntilChanged()
        .filterNotNull()

    fun actionConsumed() {
        actionState.value = null
    }

    init {
        viewModelScope.launch {
            stateHandler.stateFlow.collect { state ->
                val action = when (state) {
                    GooglePlayPaymentState.None -> null
                    is GooglePlayPaymentState.Progress -> {
                        val isNewCheckout = isNewCheckoutEnabledUseCase.invoke(state.purchaseItem)
                        // With the new checkout enabled for this purchase item, Progress yields
                        // null, so no progress indicator is requested here.
                        if (!isNewCheckout) UiAction.ShowProgress else null
                    }
                    is GooglePlayPaymentState.Terminal -> UiAction.ClosePayment
                }
                actionState.value = action
            }
        }
    }

    sealed class UiAction {
        object ClosePayment : UiAction()

        object ShowProgress : UiAction()
    }
}
