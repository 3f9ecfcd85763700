/*
 * Connects the shared mail-attach state handler to the confirm-mail screen. The init collector
 * turns each ConfirmMail state into a UiState and starts or stops a retry countdown. The two click
 * methods send Continue or Edit messages back to the handler. States of any other kind are
 * skipped, so the screen keeps its last UiState.
 */
package ru.calvovel.android.attachmail.presentation.confirm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.attachmail.AttachUserMailMsg
import ru.calvovel.android.attachmail.AttachUserMailState
import ru.calvovel.android.attachmail.AttachUserMailStateHandler
import ru.calvovel.android.authorization.presentation.TimerDelegate

class ConfirmMailViewModel(
    private val stateHandler: AttachUserMailStateHandler
) : ViewModel() {

    /**
     * Shown until the handler first emits a ConfirmMail state: not loading, empty mail, no failure
     * and not a password change.
     */
    private val mutableUiState: MutableStateFlow<UiState> = MutableStateFlow(
        UiState(
            loading = false,
            mail = "",
            failure = null,
            isPasswordChange = false
        )
    )
    val uiStateFlow: StateFlow<UiState> = mutableUiState.asStateFlow()

    /**
     * Created only on first use and given viewModelScope, so its work is bound to this ViewModel's
     * scope.
     */
    private val timerDelegate by lazy { TimerDelegate(viewModelScope) }

    init {
        // The real work happens inside mapNotNull as side effects: Unit marks a handled
        // ConfirmMail state and null drops any other state, so the emitted values themselves carry
        // nothing.
        stateHandler.stateFlow.mapNotNull {
            if (it is AttachUserMailState.ConfirmMail) {
                val failure = it.step.getFailure()
                // Rate-limited requests show a countdown until the next attempt is allowed
                if (failure is AttachUserMailState.InputMail.Failure.TooManyRequests) {
                    timerDelegate.startTimer(failure.retryAfter)
                } else {
                    // Any step without a TooManyRequests failure, including RequestingOtp, stops a
                    // countdown that is still running.
                    timerDelegate.cancelTimer()
                }
                mutableUiState.update { _ ->
                    it.mapToUiState()
                }
                Unit
            } else {
                null
            }
        }.distinctUntilChanged().launchIn(viewModelScope)
    }

    /**
     * loading is true only while the step is RequestingOtp; mail and isPasswordChange come
     * straight from the state.
     */
    private fun AttachUserMailState.ConfirmMail.mapToUiState() = UiState(
        loading = step is AttachUserMailState.ConfirmMail.Step.RequestingOtp,
        mail = mail,
        failure = step.getFailure(),
        isPasswordChange = isPasswordChange
    )

    /**
     * Only a WaitingActions step carries a failure; every other step yields null.
     */
    private fun AttachUserMailState.ConfirmMail.Step.getFailure(): AttachUserMailState.InputMail.Failure? {
        return if (this is AttachUserMailState.ConfirmMail.Step.WaitingActions) {
            failure
        } else {
            null
        }
    }

    fun continueClick() {
        // Each click launches its own coroutine in viewModelScope, so no message is sent once that
        // scope is cancelled.
        viewModelScope.launch {
            stateHandler.handle(AttachUserMailMsg.ConfirmMail.Continue)
        }
    }

    fun editMailClick() {
        viewModelScope.launch {
            stateHandler.handle(AttachUserMailMsg.ConfirmMail.Edit)
        }
    }

    data class UiState(
        val loading: Boolean,
        val mail: String,
        val failure: AttachUserMailState.InputMail.Failure?,
        val isPasswordChange: Boolean
    )
}
