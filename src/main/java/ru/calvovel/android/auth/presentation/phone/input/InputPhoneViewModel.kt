/*
 * Turns the phone-input step of the shared auth state into screen state and sends user actions
 * back as auth messages. On creation it collects AuthStateHandler.stateFlow, keeps only
 * InputPhoneNumber states, and replaces uiStateFlow with a UiState built from each one. Other auth
 * states leave the last UiState in place. A TooManyRequests failure with a positive retryAfter
 * also restarts timerJob. Button actions are sent on viewModelScope, while phone edits run in the
 * caller's coroutine.
 */
package ru.calvovel.android.auth.presentation.phone.input

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.calvovel.android.auth.core.AuthStateHandler
import ru.calvovel.android.auth.core.models.msg.AuthMsg
import ru.calvovel.android.auth.core.models.states.AuthByPhoneState
import ru.calvovel.android.authorization.models.failures.AuthInputPhoneFailure

class InputPhoneViewModel(
    internal val stateHandler: AuthStateHandler,
) : ViewModel() {

    /**
     * Holds neutral defaults, with no loading, no failure and an empty country code, until the
     * first InputPhoneNumber state arrives.
     */
    internal val mutableUiState = MutableStateFlow(
        UiState(
            loading = false,
            showOnlyForRegsWarning = false,
            countryCode = "",
            failure = null,
            retryAfter = null
        )
    )
    val uiStateFlow: StateFlow<UiState> = mutableUiState
    /**
     * Holds at most one live timer; startTimer cancels the old job before it stores a new one.
     */
    internal var timerJob: Job? = null

    init {
        viewModelScope.launch {
            stateHandler
                .stateFlow
                .filterIsInstance<AuthByPhoneState.InputPhoneNumber>()
                .map {
                    // A failure exists only while the step is WaitingActions; any other step gives
                    // null here.
                    val failure =
                        (it.step as? AuthByPhoneState.InputPhoneNumber.Step.WaitingActions)?.failure
                    // A null or non-TooManyRequests failure becomes 0, so no timer starts. For
                    // example, retryAfter = 30 starts a timer, while 0 does not.
                    val retryAfter =
                        (failure as? AuthInputPhoneFailure.TooManyRequests)?.retryAfter ?: 0
                    if (retryAfter > 0) {
                        startTimer(retryAfter)
                    }
                    mapToUiState(it)
                }
                .collectLatest { mutableUiState.value = it }
        }
    }

    private fun mapToUiState(state: AuthByPhoneState.InputPhoneNumber): UiState {
        val failure =
            (state.step as? AuthByPhoneState.InputPhoneNumber.Step.WaitingActions)?.failure
        // Loading covers three steps. CheckingPhoneAvailability is matched by equality, and the
        // other two by type.
        return UiState(
            loading = state.step == AuthByPhoneState.InputPhoneNumber.Step.CheckingPhoneAvailability
                    || state.step is AuthByPhoneState.InputPhoneNumber.Step.RequestingOtp
                    || state.step is AuthByPhoneState.InputPhoneNumber.Step.RequestingAuthMethod,
            showOnlyForRegsWarning = !state.isOtpAvailable,
            countryCode = state.country,
            failure = failure,
            retryAfter = (failure as? AuthInputPhoneFailure.TooManyRequests)?.retryAfter
        )
    }

    // Restarts the retry countdown, dropping any previous one.
    private fun startTimer(retryAfter: Int) {
        timerJob?.cancel()
        timerJob = viewModelScope.launch(block = InputPhoneViewModelStartTimerClosure(retryAfter, this))
    }

    private fun sendMsg(msg: AuthMsg) {
        // Fire-and-forget: the caller returns before the message is handled.
        viewModelScope.launch(block = InputPhoneViewModelSendMsgClosure(this, msg))
    }

    fun changeCountry() {
        sendMsg(
            AuthMsg.InputPhoneMsg.ChangeCountry
        )
    }

    fun continueClick() {
        sendMsg(
            AuthMsg.InputPhoneMsg.ContinueClick
        )
    }

    fun currentPassword(): String {
        // Gives an empty string whenever the current auth state is not InputPhoneNumber.
        return (stateHandler.stateFlow.value as? AuthByPhoneState.InputPhoneNumber)?.phoneNumber
            ?: ""
    }

    fun openPrevScreen() {
        sendMsg(
            AuthMsg.OpenPrevScreen
        )
    }

    /**
     * Unlike the button actions, this suspends the caller until the handler finishes with the
     * message.
     */
    suspend fun phoneChanged(number: String) {
        stateHandler.handle(
            AuthMsg.InputPhoneMsg.PhoneChanged(number)
        )
    }

    data class UiState(
        val loading: Boolean,
        val showOnlyForRegsWarning: Boolean,
        val countryCode: String,
        val failure: AuthInputPhoneFailure?,
        val retryAfter: Int?
    )

    companion object {
        private const val ONE_SECOND_MS = 1000L
    }
}
