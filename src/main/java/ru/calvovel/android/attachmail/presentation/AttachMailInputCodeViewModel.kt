/*
 * Adapts the shared code-entry screen to the mail-attachment flow. It mirrors AttachUserMailState
 * from the state handler into the inherited uiState and forwards user actions to the handler as
 * AttachUserMailMsg messages. Two collectors in init run in viewModelScope: one maps each
 * VerifyOtp state to a UiState, and the other restarts the resend timer. Most action methods
 * launch a coroutine, but codeChanged suspends its caller until the handler has processed the
 * message.
 */
package ru.calvovel.android.attachmail.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.attachmail.AttachUserMailMsg
import ru.calvovel.android.attachmail.AttachUserMailState
import ru.calvovel.android.attachmail.AttachUserMailStateHandler
import ru.calvovel.android.authorization.domain.scenario.SetMailFailure
import ru.calvovel.android.authorization.domain.usecase.AuthSecondsLeftUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.AuthFailure
import ru.calvovel.android.authorization.models.failures.AuthVerifyOtpFailure
import ru.calvovel.android.authorization.presentation.code.InputCodeViewModel
import ru.calvovel.android.authorization.presentation.code.TimerCodeState
import ru.calvovel.android.commons.di.CustomTabsOpen

internal class AttachMailInputCodeViewModel(
    private val stateHandler: AttachUserMailStateHandler,
    secondsLeftUseCase: AuthSecondsLeftUseCase,
    customTabsOpen: CustomTabsOpen,
) : InputCodeViewModel(secondsLeftUseCase, customTabsOpen) {

    init {
        // Any state other than VerifyOtp sets uiState to null, so no stale screen data remains
        // once the flow moves on. The previous uiState is passed in so the timer state survives
        // each update.
        stateHandler
            .stateFlow
            .onEach { state ->
                uiState.update { uiState ->
                    when (state) {
                        is AttachUserMailState.VerifyOtp -> mapToUiState(uiState, state)
                        else -> null
                    }
                }
            }.launchIn(viewModelScope)

        // Restart the resend timer whenever a new OTP request is waiting for input
        stateHandler
            .stateFlow
            .filterIsInstance<AttachUserMailState.VerifyOtp>()
            .filter { it.step is AttachUserMailState.VerifyOtp.Step.WaitingActions }
            .map { it.requestOtpInfo }
            .distinctUntilChanged()
            .onEach { info ->
                startTimer(info)
            }.launchIn(viewModelScope)
    }

    override fun openPrevScreen() {
        viewModelScope.launch {
            stateHandler.handle(AttachUserMailMsg.OpenPrevScreen)
        }
    }

    /**
     * Suspends instead of launching, so the inherited caller chooses the scope and waits for the
     * handler to process the entered code.
     */
    override suspend fun codeChanged(code: String, isAgreed: Boolean) {
        val msg = AttachUserMailMsg.VerifyOtp.OtpEntered(
            code,
            isAgreed,
        )
        stateHandler.handle(msg)
    }

    override fun editMailClicked() {
        viewModelScope.launch {
            stateHandler.handle(AttachUserMailMsg.VerifyOtp.EditMail)
        }
    }

    override fun sendCodeAgainClick() {
        viewModelScope.launch {
            stateHandler.handle(AttachUserMailMsg.VerifyOtp.SendOtpAgain)
        }
    }

    /**
     * Reads the handler's current state synchronously. It returns an empty string when the state
     * is not VerifyOtp or holds no code.
     */
    override fun currentCode(): String =
        (stateHandler.stateFlow.value as? AttachUserMailState.VerifyOtp)
            ?.code ?: ""

    private fun mapToUiState(
        uiState: UiState?,
        otpState: AttachUserMailState.VerifyOtp,
    ): UiState {
        // The timer state comes from the previous UI state because VerifyOtp carries no timer
        // data. It is Hidden when no UI state exists yet.
        val timerState = uiState?.timerState ?: TimerCodeState.Hidden
        val isLoading = otpState.step is AttachUserMailState.VerifyOtp.Step.Loading
        // The login from the MFA verification flow, when present, takes priority over the state's
        // own login.
        val authPair = otpState.verifyMfaFlow?.userAuthLogin
            ?: otpState.userAuthLogin

        // A failure is shown only in the WaitingActions step. During Loading it is null, so an old
        // error disappears once a new request starts.
        val failure = (otpState.step as? AttachUserMailState.VerifyOtp.Step.WaitingActions)
            ?.failure?.let { failure ->
                when (failure) {
                    is AttachUserMailState.VerifyOtp.Failure.Checking -> {
                        // ConfirmMfa and WrongAuthData both collapse into
                        // AuthFailure.WrongAuthData. Network and ServerForbiddenError keep their
                        // inner failure.
                        val innerFailure = when (val setMailFailure = failure.failure) {
                            is SetMailFailure.ConfirmMfa,
                            is SetMailFailure.WrongAuthData,
                                -> AuthFailure.WrongAuthData
                            is SetMailFailure.Network ->
                                AuthFailure.RequestFailure(setMailFailure.failure)
                            is SetMailFailure.ServerForbiddenError ->
                                AuthFailure.ServerForbiddenError(setMailFailure.failure)
                        }
                        AuthVerifyOtpFailure.Auth(innerFailure)
                    }
                    is AttachUserMailState.VerifyOtp.Failure.Request ->
                        AuthVerifyOtpFailure.Request(failure.failure)
                }
            }

        // The agreement is offered while the mail is unconfirmed and subscriptions were declined.
        val isAgreementVisible = otpState.isMailNotConfirmedAndDisagreed

        return UiState(
            timerState = timerState,
            userAuthLogin = authPair,
            failure = failure,
            loading = isLoading,
            isAgreementVisible = isAgreementVisible,
        )
    }
}
