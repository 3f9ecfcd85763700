/*
 * Turns the payment state handler's stream into screen state and one-shot screen actions, and
 * forwards user events back to it as messages. Process states feed both flows. Terminal states are
 * collected separately and only post a close action. Actions stay set until the screen reports
 * them consumed.
 */
package ru.calvovel.android.checkout.parts.payments.sber.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.calvovel.android.checkout.parts.payments.sber.domain.tea.SberPaymentMsg
import ru.calvovel.android.checkout.parts.payments.sber.domain.tea.SberPaymentState
import ru.calvovel.android.checkout.parts.payments.sber.domain.tea.SberPaymentStateHandler

class SberPaymentViewModel(
    private val stateHandler: SberPaymentStateHandler,
) : ViewModel() {

    /**
     * Starts as null, so collectors of uiStateFlow get nothing until the first Process state
     * arrives.
     */
    private val mutableUiState = MutableStateFlow<SberPaymentUiState?>(null)
    val uiStateFlow: Flow<SberPaymentUiState> = mutableUiState.filterNotNull()

    /**
     * Internal so TerminalStateCollector can post to it. A StateFlow skips a value equal to its
     * current one, so an action repeats only after uiActionConsumed resets it to null.
     */
    internal val mutableUiAction = MutableStateFlow<SberPaymentUiAction?>(null)
    val uiActionFlow: Flow<SberPaymentUiAction> = mutableUiAction.filterNotNull()

    init {
        // For each Process step, the action is set first and then the state. A step that maps to
        // None writes null, which drops any earlier action not yet consumed.
        stateHandler.stateFlow.filterIsInstance<SberPaymentState.Process>()
            .onEach { state ->
                // None is not delivered as an action
                mutableUiAction.value =
                    SberPaymentUiAction.from(state.step).takeIf { it != SberPaymentUiAction.None }
                mutableUiState.value = SberPaymentUiState.from(state.step)
            }.distinctUntilChanged()
            .launchIn(viewModelScope)

        viewModelScope.launch {
            stateHandler.stateFlow.filterIsInstance<SberPaymentState.Terminal>().collect(
                TerminalStateCollector(
                    this@SberPaymentViewModel
                )
            )
        }
    }

    fun paymentStarted() {
        viewModelScope.launch { stateHandler.handle(SberPaymentMsg.DomainMsg.PaymentStarted) }
    }

    fun cancelPayment() {
        viewModelScope.launch { stateHandler.handle(SberPaymentMsg.CancelMsg) }
    }

    fun uiActionConsumed() {
        mutableUiAction.value = null
    }
}
