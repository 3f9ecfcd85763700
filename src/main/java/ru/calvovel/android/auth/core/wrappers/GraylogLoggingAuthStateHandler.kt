/*
 * Logs auth failures found in the wrapped handler's state flow, while every AuthStateHandler
 * member passes straight through to that handler. On construction it collects states in a child
 * job. Progress states whose step may carry a failure go to logWaitingActionFailures. A cancelled
 * terminal state that has a failure logs one entry. Any terminal state cancels the job, so logging
 * ends there.
 */
package ru.calvovel.android.auth.core.wrappers

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.calvovel.android.auth.core.AuthStateHandler
import ru.calvovel.android.auth.core.models.states.AuthByLoginState
import ru.calvovel.android.auth.core.models.states.AuthByPhoneState
import ru.calvovel.android.auth.core.models.states.AuthPasswordState
import ru.calvovel.android.auth.core.models.states.AuthState
import ru.calvovel.android.auth.core.models.states.LastAuthoriseState
import ru.calvovel.android.auth.core.models.states.SocialAuthState
import ru.calvovel.android.auth.core.models.states.TabAuthState
import ru.calvovel.android.logger.Logger
import ru.calvovel.tea.StateHandlerScope

internal class GraylogLoggingAuthStateHandler(
    private val handler: AuthStateHandler,
    scope: StateHandlerScope,
    logger: Logger
) : AuthStateHandler by handler {

    /**
     * This is a child of the scope's Job, so cancelling it ends only this collector, and
     * cancelling the scope ends it as well.
     */
    val job = Job(scope.coroutineContext[Job])

    init {
        scope.launch(job) {
            // No deduplication is applied here, so each emitted state that still carries a failure
            // produces its own log entry.
            stateFlow.collect { state ->
                when (state) {
                    AuthState.None -> Unit

                    is AuthState.Progress -> {
                        // States mapped to Unit are never checked for failures. A forwarded step
                        // whose type matches no case in logWaitingActionFailures, such as the
                        // country selection step, also logs nothing.
                        when (state) {
                            is AuthByLoginState.CreateProfileState -> state.step.logWaitingActionFailures(state, logger)
                            is AuthByLoginState.InputLoginState -> state.step.logWaitingActionFailures(state, logger)
                            is AuthByLoginState.RecoverPasswordState -> Unit
                            is AuthByPhoneState.InputPhoneNumber -> state.step.logWaitingActionFailures(state, logger)
                            is AuthByPhoneState.SelectionCountry -> state.step.logWaitingActionFailures(state, logger)
                            is AuthByPhoneState.VerifyOtp -> state.step.logWaitingActionFailures(state, logger)
                            is AuthPasswordState.ChangePasswordNoMail -> Unit
                            is AuthPasswordState.ConfirmMailByOTP -> state.step.logWaitingActionFailures(state, logger)
                            is AuthPasswordState.PasswordConfirmationChoice -> Unit
                            is AuthPasswordState.SetPassword -> state.step.logWaitingActionFailures(state, logger)
                            is AuthPasswordState.VerifyPassword -> state.step.logWaitingActionFailures(state, logger)
                            is LastAuthoriseState -> Unit
                            is SocialAuthState -> state.step.logWaitingActionFailures(state, logger)
                            is TabAuthState -> Unit
                        }
                    }

                    is AuthState.Terminal -> {
                        // Only Cancelled is checked for a failure here; other terminal states end
                        // logging without writing an entry.
                        if (state is AuthState.Terminal.Cancelled && state.failure != null) {
                            logger.e("auth_error", "Cancel auth with error: $state")
                        }
                        // This cancels the collecting coroutine itself, so no state emitted after
                        // the first terminal state is logged.
                        job.cancel()
                    }
                }
            }
        }
    }
}
