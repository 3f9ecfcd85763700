/*
 * Bridges a shared auth state holder to the code-entry screen. A collector started in init turns
 * phone-OTP and mail-confirmation states into UiState updates and extracts the request info that
 * drives the resend timer. User actions go back to the state handler as messages, so the screen
 * changes only through the state flow. currentCode reads the latest state directly instead of the
 * UI state.
 */
package ru.calvovel.android.auth.presentation.code

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.auth.core.AuthStateHandler
import ru.calvovel.android.auth.core.models.msg.AuthMsg
import ru.calvovel.android.auth.core.models.states.AuthByPhoneState
import ru.calvovel.android.auth.core.models.states.AuthPasswordState
import ru.calvovel.android.auth.core.models.states.AuthState
import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.authorization.domain.usecase.AuthSecondsLeftUseCase
import ru.calvovel.android.authorization.presentation.code.InputCodeViewModel
import ru.calvovel.android.authorization.presentation.code.TimerCodeState
import ru.calvovel.android.commons.di.CustomTabsOpen
import ru.calvovel.android.core.models.auth.UserAuthLogin

internal class InputAuthCodeViewModel(
    private val stateHandler: AuthStateHandler,
    secondsLeftUseCase: AuthSecondsLeftUseCase,
    customTabsOpen: CustomTabsOpen
) : InputCodeViewModel(
    secondsLeftUseCase = secondsLeftUseCase,
    customTabsOpen = customTabsOpen
) {

    init {
        // Mirrors the auth state into the UI state and restarts the timer
        // whenever a new code request is waiting for input.
        stateHandler.stateFlow
            .mapNotNull { state ->
                when (state) {
                    is AuthByPhoneState.VerifyOtp -> {
                        // timerState is carried over from the previous UiState, or set to Hidden
                        // if there is none, because the timer is driven by startTimer and not by
                        // the auth state; buttonEnabled is reset to false on every update.
                        uiState.update { oldValue ->
                            UiState(
                                timerState = oldValue?.timerState ?: TimerCodeState.Hidden,
                                userAuthLogin = state.userAuthLogin,
                                failure = (state.step as? AuthByPhoneState.VerifyOtp.Step.WaitingActions)?.failure,
                                loading = state.step is AuthByPhoneState.VerifyOtp.Step.Loading,
                                buttonEnabled = false,
                            )
                        }
                        // Emits the request info only while the step is WaitingActions; during
                        // Loading this yields null, which mapNotNull drops, so no timer restart
                        // happens.
                        state.requestOtpInfo.takeIf { state.step is AuthByPhoneState.VerifyOtp.Step.WaitingActions }
                    }

                    is AuthPasswordState.ConfirmMailByOTP -> {
                        // The mail is wrapped as a LoginOrMail login, and loading here means an
                        // OTP is being requested rather than verified.
                        uiState.update { oldValue ->
                            UiState(
                                timerState = oldValue?.timerState ?: TimerCodeState.Hidden,
                                userAuthLogin = UserAuthLogin.LoginOrMail(state.mail),
                                failure = (state.step as? AuthPasswordState.ConfirmMailByOTP.Step.WaitingActions)?.failure,
                                loading = state.step is AuthPasswordState.ConfirmMailByOTP.Step.RequestingOtp,
                                buttonEnabled = false,
                                isPasswordChange = state.authCommonType is AuthorizationCommonType.ChangePassword,
                            )
                        }
                        // Because distinctUntilChanged follows, later states carrying an equal
                        // requestOtpInfo, such as each keystroke updating otpCode, do not restart
                        // the timer; only a non-equal value does.
                        state.requestOtpInfo.takeIf { state.step is AuthPasswordState.ConfirmMailByOTP.Step.WaitingActions }
                    }

                    else -> {
                        // Any other state produces null, so UiState keeps its last value and the
                        // timer is not touched.
                        null
                    }
                }
            }
            .distinctUntilChanged()
            .onEach { requestOtpInfo -> startTimer(requestOtpInfo) }
            .launchIn(viewModelScope)
    }

    override suspend fun codeChanged(code: String, isAgreed: Boolean) {
        // The same OtpEntered message is sent for both the phone and the mail flow; the resulting
        // state reaches the screen through the init collector.
        stateHandler.handle(AuthMsg.VerifyOtpMsg.OtpEntered(code, isAgreed))
    }

    /**
     * Returns an empty string when the current state is neither OTP-entry state.
     */
    override fun currentCode(): String =
        when (val currentState: AuthState = stateHandler.stateFlow.value) {
            is AuthByPhoneState.VerifyOtp -> currentState.otpCode
            is AuthPasswordState.ConfirmMailByOTP -> currentState.otpCode
            else -> ""
        }

    override fun editMailClicked() {
        // Launched in viewModelScope so a non-suspending click handler can call the suspending
        // handle; the job is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            stateHandler.handle(AuthMsg.VerifyOtpMsg.EditMail)
        }
    }

    override fun openPrevScreen() {
        viewModelScope.launch {
            stateHandler.handle(AuthMsg.OpenPrevScreen)
        }
    }

    override fun sendCodeAgainClick() {
        viewModelScope.launch {
            stateHandler.handle(AuthMsg.VerifyOtpMsg.SendOtpAgain)
        }
    }
}
