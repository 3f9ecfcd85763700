/*
 * Connects the password entry screen to a shared authentication state handler. Handler states are
 * narrowed to password verification and mapped into a compact UiState. User actions go back to the
 * same handler as AuthMsg messages. The handler owns all state, so every on-screen change comes
 * round through stateHandler.handle.
 */
package ru.calvovel.android.auth.presentation.password.input

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.calvovel.android.auth.core.AuthStateHandler
import ru.calvovel.android.auth.core.models.msg.AuthMsg
import ru.calvovel.android.auth.core.models.states.AuthPasswordState
import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.authorization.models.failures.AuthInputPasswordFailure
import ru.calvovel.android.core.models.auth.login
import ru.calvovel.android.performance.interaction.tracker.ProfilePerformanceTracker

class InputPasswordViewModel(
    private val stateHandler: AuthStateHandler,
    private val profilePerformanceTracker: ProfilePerformanceTracker,
) : ViewModel() {

    /**
     * Other handler states are dropped, so the screen keeps the last verification state. The
     * initial value shows only until the first such state arrives, and Lazily keeps collecting
     * from the first subscriber until viewModelScope ends.
     */
    val uiStateFlow: StateFlow<UiState> = stateHandler.stateFlow
        .filterIsInstance<AuthPasswordState.VerifyPassword>().map {
            mapToUiState(it)
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = UiState(loading = false, login = "", null, false)
        )

    private fun mapToUiState(state: AuthPasswordState.VerifyPassword): UiState {
        return UiState(
            loading = state.step is AuthPasswordState.VerifyPassword.Step.Loading,
            login = state.authLogin.login,
            failure = (state.step as? AuthPasswordState.VerifyPassword.Step.WaitingActions)?.failure,
            isPasswordConfirmation = state.authCommonType is AuthorizationCommonType.ChangePassword
        )
    }

    data class UiState(
        val loading: Boolean,
        val login: String,
        val failure: AuthInputPasswordFailure?,
        val isPasswordConfirmation: Boolean,
    )

    fun sendMsg(msg: AuthMsg) {
        /**
         * Callers return before handle finishes, and the job is cancelled with viewModelScope.
         */
        viewModelScope.launch {
            stateHandler.handle(msg)
        }
    }

    fun openPrevScreen() {
        sendMsg(AuthMsg.OpenPrevScreen)
    }

    fun forgotPasswordClick() {
        sendMsg(AuthMsg.VerifyPasswordMsg.ForgotPassword)
    }

    fun continueClick() {
        // The tracker starts before the message is launched, so it starts ahead of any handling of
        // the click.
        profilePerformanceTracker.startPerformance(ProfilePerformanceTracker.ProfilePerformance.ProfileSuccessLogin)
        sendMsg(AuthMsg.VerifyPasswordMsg.ContinueClick)
    }

    suspend fun passwordChanged(password: String) {
        // Unlike sendMsg, this suspends until handle returns.
        stateHandler.handle(AuthMsg.VerifyPasswordMsg.PasswordEntered(text = password))
    }

    fun currentPassword(): String {
        val currentState = stateHandler.stateFlow.value
        if (currentState is AuthPasswordState.VerifyPassword) {
            return currentState.password
        }
        // Any state other than password verification yields an empty string.
        return ""
    }
}
