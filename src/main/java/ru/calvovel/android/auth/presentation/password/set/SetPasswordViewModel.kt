/*
 * Connects a set-password screen to a shared auth state handler. Only SetPassword states from the
 * handler's flow reach the screen, reduced to a small UiState, while typed text and the continue
 * click go back to the handler as messages. The two current-value getters read the handler's
 * latest state directly, without waiting for the flow.
 */
package ru.calvovel.android.auth.presentation.password.set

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
import ru.calvovel.android.authorization.models.failures.AuthSetNewPasswordFailure
import ru.calvovel.android.performance.interaction.tracker.ProfilePerformanceTracker

class SetPasswordViewModel(
    private val stateHandler: AuthStateHandler,
    private val profilePerformanceTracker: ProfilePerformanceTracker
) : ViewModel() {

    /**
     * States of any other kind are filtered out, so the last SetPassword mapping stays shown;
     * collection begins with the first subscriber, and the all-false default holds until then.
     */
    val uiState: StateFlow<UiState> = stateHandler.stateFlow
        .filterIsInstance<AuthPasswordState.SetPassword>()
        .map { state ->
            UiState(
                loading = state.step is AuthPasswordState.SetPassword.Step.Loading,
                failure = (state.step as? AuthPasswordState.SetPassword.Step.WaitingActions)?.failure,
                isNewPassword = state.authCommonType is AuthorizationCommonType.ChangePassword
            )
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = UiState(
                loading = false,
                failure = null,
                isNewPassword = false
            )
        )

    fun currentPassword(): String {
        val state = stateHandler.stateFlow.value
        // Returns an empty string whenever the handler is in another auth state.
        return (state as? AuthPasswordState.SetPassword)?.password ?: ""
    }

    fun currentConfirmPassword(): String {
        val state = stateHandler.stateFlow.value
        return (state as? AuthPasswordState.SetPassword)?.confirmPassword ?: ""
    }

    /**
     * Suspends, so the caller supplies the coroutine, unlike continueClick, which launches its
     * own.
     */
    suspend fun passwordChanged(password: String) {
        stateHandler.handle(AuthMsg.SetPasswordMsg.PasswordEntered(password))
    }

    suspend fun confirmPasswordChanged(confirmPassword: String) {
        stateHandler.handle(AuthMsg.SetPasswordMsg.ConfirmPasswordEntered(confirmPassword))
    }

    fun continueClick() {
        viewModelScope.launch {
            // Tracking starts before the message is handled, so the measured span includes the
            // handler's work; the launch is cancelled if the ViewModel is cleared.
            profilePerformanceTracker.startPerformance(
                ProfilePerformanceTracker.ProfilePerformance.ProfileSuccessSetPasswordAndLogin
            )
            stateHandler.handle(AuthMsg.SetPasswordMsg.ContinueClick)
        }
    }

    data class UiState(
        val loading: Boolean,
        val failure: AuthSetNewPasswordFailure?,
        val isNewPassword: Boolean
    )
}
