/*
 * Connects the login-input step of an authentication flow to the UI and forwards user actions to a
 * shared AuthStateHandler. The handler's state stream is narrowed to InputLoginState, one-off
 * steps such as snackbars fire as each state passes, and each state is mapped to a UiState.
 * Actions become AuthMsg values handled in viewModelScope, except loginChanged, which suspends in
 * the caller's coroutine.
 */
package ru.calvovel.android.auth.presentation.start

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.calvovel.android.auth.core.AuthStateHandler
import ru.calvovel.android.auth.core.models.msg.AuthMsg
import ru.calvovel.android.auth.core.models.states.AuthByLoginState
import ru.calvovel.android.authorization.models.failures.AuthInputLoginFailure
import ru.calvovel.android.authorization.presentation.getStringRes
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.core.models.auth.AuthAdditionalInfo
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.strings.R

class StartAuthViewModel(
    private val stateHandler: AuthStateHandler,
    private val appNavigator: AppNavigator,
    private val snackbar: SnackbarDependencyProvider
) : ViewModel() {

    /**
     * Lazily means upstream collection, and so the snackbar side effects, begin only when
     * uiStateFlow is first collected; stateIn shares that one collection, so onEach runs once per
     * emission whatever the number of collectors.
     */
    val uiStateFlow: StateFlow<UiState> = stateHandler.stateFlow
        .filterIsInstance<AuthByLoginState.InputLoginState>()
        .onEach { handleStepIfNeed(it.step) }
        .map { mapToUiState(it) }
        .stateIn(viewModelScope, SharingStarted.Lazily, UiState.EmptyState)

    private fun handleStepIfNeed(step: AuthByLoginState.InputLoginState.Step) {
        when (step) {
            is AuthByLoginState.InputLoginState.Step.ShowSnackBar.ShowSnackBarFailure -> {
                snackbar.showMessage(step.authFailure.getStringRes())
            }

            is AuthByLoginState.InputLoginState.Step.ShowSnackBar.ShowReloginMessage -> {
                // sendMsg launches a coroutine, so the handler processes this message after the
                // relogin snackbar is requested, not before.
                sendMsg(AuthMsg.ShowGoogleCredMsg(step.sourceInternal))
                snackbar.showMessage(R.string.auth_relogin_error)
            }

            else -> {}
        }
    }

    private fun mapToUiState(inputLoginState: AuthByLoginState.InputLoginState): UiState =
        with(inputLoginState) {
            UiState.Data(
                loading = step == AuthByLoginState.InputLoginState.Step.Loading,
                additionalInfo = additionalInfo,
                failure = (step as? AuthByLoginState.InputLoginState.Step.WaitingActions)?.failure
            )
        }

    fun sendMsg(msg: AuthMsg) {
        viewModelScope.launch {
            stateHandler.handle(msg)
        }
    }

    fun authByPhoneNumberClick() {
        sendMsg(AuthMsg.ShowAuthByPhone)
    }

    fun continueClick() {
        sendMsg(AuthMsg.InputLoginMsg.ContinueClick())
    }

    /**
     * Reads the handler's current value directly, so it works before uiStateFlow is collected; any
     * state other than InputLoginState gives an empty string.
     */
    fun currentLogin(): String {
        val currentState = stateHandler.stateFlow.value as? AuthByLoginState.InputLoginState
        return currentState?.login ?: ""
    }

    suspend fun loginChanged(login: String) {
        // Input is trimmed first, so "  abc " reaches the handler as "abc".
        stateHandler.handle(AuthMsg.InputLoginMsg.LoginEntered(login.trim()))
    }

    fun onTermsClick(url: String) {
        appNavigator.openUrlInOtherApp(url)
    }

    fun openPrevScreen() {
        sendMsg(AuthMsg.OpenPrevScreen)
    }

    fun socialAuthClick() {
        sendMsg(AuthMsg.ShowSocialAuth)
    }

    sealed class UiState {
        data object EmptyState : UiState()
        data class Data(
            val loading: Boolean,
            val additionalInfo: AuthAdditionalInfo?,
            val failure: AuthInputLoginFailure?
        ) : UiState()
    }

}
