/*
 * Turns card payment states from CardPaymentStateHandler into UI actions for the screen to act on
 * once. The view model collects stateFlow from init for its whole lifetime, maps each state to an
 * action or null, and stores the result in a single MutableStateFlow. The UI collects actionFlow
 * and calls actionConsumed after handling each action, which clears the slot. Awaiting steps open
 * a screen only when there is no failure, and processing steps show progress only when rebill is
 * set.
 */
package ru.calvovel.android.checkout.parts.payments.card.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.calvovel.android.checkout.parts.payments.card.domain.CardPaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentState
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentStep

class CardRootViewModel(
    private val stateHandler: CardPaymentStateHandler
) : ViewModel() {

    /**
     * Holds only the latest action: a new state overwrites an action not yet consumed, and null
     * means nothing is pending.
     */
    private val actions = MutableStateFlow<UiAction?>(value = null)
    /**
     * distinctUntilChanged stops an equal action reaching a collector twice in a row while it is
     * still pending; nulls are dropped after it, so an action consumed and produced again passes.
     */
    val actionFlow: Flow<UiAction>
        get() = (actions as Flow<UiAction?>)
            .distinctUntilChanged()
            .filterNotNull()

    sealed class UiAction {
        object ShowProgress : UiAction()
        object ClosePayment : UiAction()
        data class OpenScreen(
            val screen: CardPaymentScreen
        ) : UiAction()
    }

    /**
     * Call this once the UI has handled an action; until then an equal action from a later state
     * is held back by actionFlow.
     */
    fun actionConsumed() {
        actions.value = null
    }

    init {
        viewModelScope.launch {
            stateHandler.stateFlow.collect { newState ->
                val action = when (newState) {
                    // Mapping None to null clears any pending action, just as actionConsumed does.
                    CardPaymentState.None -> null
                    is CardPaymentState.Terminal -> UiAction.ClosePayment
                    is CardPaymentState.Progress -> {
                        proceedProgressState(newState)
                    }
                }
                // MutableStateFlow ignores a value equal to the current one, and a slow collector
                // sees only the latest value.
                actions.emit(action)
            }
        }
    }

    private fun proceedProgressState(progress: CardPaymentState.Progress): UiAction? {
        return when (val step = progress.step) {
            is CardPaymentStep.Await3Ds -> {
                // If the 3-D Secure step carries a failure, the result is null, which clears any
                // pending action instead of opening the form.
                if (progress.failure == null) {
                    UiAction.OpenScreen(
                        screen = CardPaymentScreen.Input3Ds(
                            htmlForm = step.htmlForm,
                            notificationUrl = step.notificationUrl,
                            orderId = step.orderId,
                            cardPaymentProvider = step.provider
                        )
                    )
                } else {
                    null
                }
            }
            CardPaymentStep.AwaitCardInfo -> {
                if (progress.failure == null) {
                    UiAction.OpenScreen(
                        screen = CardPaymentScreen.InputCardInfo(
                            item = progress.checkoutSum.checkoutItem
                        )
                    )
                } else {
                    null
                }
            }

            is CardPaymentStep.PerformPayment -> {
                // Progress is shown only when rebill is present; otherwise null replaces any
                // pending action.
                if (progress.rebill != null) {
                    UiAction.ShowProgress
                } else {
                    null
                }
            }
            CardPaymentStep.RequestProcessingParams -> {
                if (progress.rebill != null) {
                    UiAction.ShowProgress
                } else {
                    null
                }
            }
        }
    }
}
