/*
 * Adapts the phone-attachment state machine held by stateHandler to the shared OTP input screen of
 * InputCodeViewModel. One collector maps each VerifyOtp state into the base UiState and clears it
 * to null for any other state. A second collector restarts the resend timer. Screen actions go
 * back to stateHandler as AttachUserPhoneMsg messages, so the handler owns the real state and this
 * class keeps only the derived UI copy. Both collectors run in viewModelScope and stop when it is
 * cleared.
 */
package ru.calvovel.android.ralvano.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.ralvano.AttachUserPhoneMsg
import ru.calvovel.android.ralvano.AttachUserPhoneState
import ru.calvovel.android.ralvano.AttachUserPhoneStateHandler
import ru.calvovel.android.authorization.domain.usecase.AuthSecondsLeftUseCase
import ru.calvovel.android.authorization.domain.usecase.SetPhoneFailure
import ru.calvovel.android.authorization.domain.usecase.auth.AuthFailure
import ru.calvovel.android.authorization.models.failures.AuthVerifyOtpFailure
import ru.calvovel.android.authorization.presentation.code.InputCodeViewModel
import ru.calvovel.android.authorization.presentation.code.TimerCodeState
import ru.calvovel.android.commons.di.CustomTabsOpen

internal class RalvaNoInputCodeViewModel(
    private val stateHandler: AttachUserPhoneStateHandler,
    secondsLeftUseCase: AuthSecondsLeftUseCase,
    customTabsOpen: CustomTabsOpen
) : InputCodeViewModel(secondsLeftUseCase, customTabsOpen) {

    init {
        stateHandler.stateFlow.onEach { state ->
            if (state is AttachUserPhoneState.VerifyOtp) {
                // The previous UiState is passed in so that its timer state carries over when the
                // state is mapped again.
                uiState.update {
                    mapToUiState(it, state)
                }
            } else {
                uiState.update {
                    null
                }
            }
        }.launchIn(viewModelScope)
        // Restart the resend timer whenever the OTP request info changes while waiting for input
        stateHandler.stateFlow
            .filterIsInstance<AttachUserPhoneState.VerifyOtp>()
            .filter { it.step is AttachUserPhoneState.VerifyOtp.Step.WaitingActions }
            .map { it.requestOtpInfo }
            .distinctUntilChanged()
            .onEach { startTimer(it) }
            .launchIn(viewModelScope)
    }

    private fun mapToUiState(
        uiState: UiState?,
        state: AttachUserPhoneState.VerifyOtp
    ): UiState {
        val step = state.step
        return UiState(
            timerState = uiState?.timerState ?: TimerCodeState.Hidden,
            userAuthLogin = state.verifyMfaFlow?.userAuthLogin ?: state.userAuthLogin,
            failure = (step as? AttachUserPhoneState.VerifyOtp.Step.WaitingActions)?.run {
                failure?.let { failure ->
                    when (failure) {
                        is AttachUserPhoneState.VerifyOtp.Failure.Checking -> {
                            // ConfirmMfa and WrongAuthData both become WrongAuthData, while
                            // network and forbidden errors keep their underlying failure.
                            AuthVerifyOtpFailure.Auth(
                                when (val error = failure.failure) {
                                    is SetPhoneFailure.ConfirmMfa,
                                    is SetPhoneFailure.WrongAuthData -> AuthFailure.WrongAuthData
                                    is SetPhoneFailure.Network -> AuthFailure.RequestFailure(error.failure)
                                    is SetPhoneFailure.ServerForbiddenError -> AuthFailure.ServerForbiddenError(error.failure)
                                }
                            )
                        }
                        is AttachUserPhoneState.VerifyOtp.Failure.Request -> {
                            AuthVerifyOtpFailure.Request(
                                failure.failure
                            )
                        }
                    }
                }
            },
            loading = step is AttachUserPhoneState.VerifyOtp.Step.Loading,
        )
    }

    override suspend fun codeChanged(code: String, isAgreed: Boolean) {
        // Suspends until the handler accepts the message, and passes the agreement flag along with
        // the code.
        stateHandler.handle(AttachUserPhoneMsg.VerifyOtp.OtpEntered(code, isAgreed))
    }

    override fun currentCode(): String {
        // Returns an empty string whenever the current state is not VerifyOtp.
        return stateHandler.stateFlow.value.let {
            it as? AttachUserPhoneState.VerifyOtp
        }?.textState ?: ""
    }

    override fun openPrevScreen() {
        // handle is a suspend function and this callback is not, so the call is launched in
        // viewModelScope and is cancelled when the view model is cleared.
        viewModelScope.launch {
            stateHandler.handle(AttachUserPhoneMsg.OpenPrevScreen)
        }
    }

    override fun sendCodeAgainClick() {
        viewModelScope.launch {
            stateHandler.handle(AttachUserPhoneMsg.VerifyOtp.SendOtpAgain)
        }
    }

    override fun editMailClicked() {
        viewModelScope.launch {
            stateHandler.handle(AttachUserPhoneMsg.VerifyOtp.EditMail)
        }
    }
}
