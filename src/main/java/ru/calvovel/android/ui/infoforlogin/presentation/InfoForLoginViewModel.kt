package ru.calvovel.android.ui.infoforlogin.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.ui.infoforlogin.core.InfoForLoginMsg
import ru.calvovel.android.ui.infoforlogin.core.InfoForLoginState
import ru.calvovel.android.ui.infoforlogin.core.InfoForLoginState.Failure
import ru.calvovel.android.ui.infoforlogin.core.InfoForLoginState.None
import ru.calvovel.android.ui.infoforlogin.core.InfoForLoginState.Progress
import ru.calvovel.android.ui.infoforlogin.core.InfoForLoginState.Progress.Step.WaitingActions
import ru.calvovel.android.ui.infoforlogin.core.InfoForLoginState.Terminal
import ru.calvovel.tea.StateHandler

internal class InfoForLoginViewModel(
    private val stateHandler: StateHandler<InfoForLoginMsg, InfoForLoginState>,
) : ViewModel() {
    /**
     * Plain MutableSharedFlow has no replay and no buffer, so emit suspends until
     * UiActionCollector takes the value. Actions emitted before that collector subscribes are
     * lost.
     */
    private val uiActions = MutableSharedFlow<UiAction>()

    // Actions handled by handleUiAction are handed over to the UI through this channel
    private val uiActionChannel = Channel<UiAction>(Channel.BUFFERED)

    /**
     * None and Terminal states are filtered out, so the UI only ever renders a Progress step.
     */
    val state = stateHandler.state.filterIsInstance<Progress>()

    val uiStateSource: Flow<UiState> = state.map { mapToUiState(it) }

    val uiActionSource: Flow<UiAction> = uiActionChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            uiActions.collect(UiActionCollector())
        }
        viewModelScope.launch {
            // The state collector runs apart from state, so Terminal still closes the screen even
            // though state never emits it.
            stateHandler.state.collect(StateCollector())
        }
    }

    fun sendMsg(msg: InfoForLoginMsg) {
        // Each message runs in its own coroutine, so handle calls may overlap and finish in any
        // order.
        viewModelScope.launch {
            stateHandler.handle(msg)
        }
    }

    private fun handleUiAction(action: UiAction) {
        // With a BUFFERED channel, trySend fails without suspending once the buffer is full or the
        // channel is closed, and the action is then dropped. Unlike a shared flow, the channel
        // holds actions until the UI collects them, so each action reaches only one collector.
        uiActionChannel.trySend(action)
    }

    private fun mapToUiState(progress: Progress): UiState = UiState(step = progress.step)

    private inner class StateCollector : FlowCollector<InfoForLoginState> {

        override suspend fun emit(value: InfoForLoginState) {
            handleState(value)
        }

        suspend fun handleState(state: InfoForLoginState) {
            when (state) {
                is None -> return
                is Terminal -> uiActions.emit(UiAction.Close)
                is Progress -> {
                    // An empty pin code means no dialog, so the dialog is only requested once a
                    // code is present.
                    if (state.pinCode.isNotEmpty()) {
                        uiActions.emit(UiAction.ShowPinCodeDialog(pinCode = state.pinCode))
                    }

                    (state.step as? WaitingActions)?.let {
                        it.failure?.apply {
                            when (this) {
                                is Failure.AttachSocNetFailure -> uiActions.emit(
                                    UiAction.AttachSocNetFailure(attachSocNetFailure = failure)
                                )
                                is Failure.DetachSocNetFailure -> uiActions.emit(
                                    UiAction.DetachSocNetFailure(detachSocNetFailure = failure)
                                )
                                is Failure.PinCodeFailure -> uiActions.emit(
                                    UiAction.PinCodeFailure(res = stringRes)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private inner class UiActionCollector : FlowCollector<UiAction> {

        override suspend fun emit(value: UiAction) {
            handleUiAction(value)
        }
    }

    data class UiState(val step: Progress.Step)

    sealed class UiAction {
        object Close : UiAction()
        data class ShowPinCodeDialog(val pinCode: String) : UiAction()
        data class AttachSocNetFailure(val attachSocNetFailure: Throwable) : UiAction()
        data class DetachSocNetFailure(val detachSocNetFailure: Throwable) : UiAction()
        data class PinCodeFailure(val res: Int) : UiAction()
    }
}
