/*
 * Wraps an auth state handler so that auth failures are written to an error log, and provides the
 * per-step check that finds a failure in a waiting-actions step. The extension below builds
 * GraylogLoggingAuthStateHandler, which calls logWaitingActionFailures for progress states. That
 * function matches the step against the known waiting-actions types and passes their failures to
 * logFailure, which writes one "auth_error" entry with the whole progress state.
 */
package ru.calvovel.android.auth.core.wrappers

import ru.calvovel.android.auth.core.AuthStateHandler
import ru.calvovel.android.auth.core.models.states.AuthByLoginState
import ru.calvovel.android.auth.core.models.states.AuthByPhoneState
import ru.calvovel.android.auth.core.models.states.AuthPasswordState
import ru.calvovel.android.auth.core.models.states.AuthState
import ru.calvovel.android.auth.core.models.states.SocialAuthState
import ru.calvovel.android.auth.core.models.states.StepMayFail
import ru.calvovel.android.auth.core.models.states.TabAuthState
import ru.calvovel.android.logger.Logger
import ru.calvovel.tea.StateHandlerScope

internal fun AuthStateHandler.authLogToGraylogWrapper(
    stateHandlerScope: StateHandlerScope,
    logger: Logger
): AuthStateHandler = GraylogLoggingAuthStateHandler(handler = this, stateHandlerScope, logger = logger)

/**
 * A non-null failure of any type produces one entry; only the progress state's string form goes
 * into the message, not the failure value itself.
 */
private fun Any?.logFailure(progress: AuthState.Progress, logger: Logger) {
    this?.let {
        logger.e("auth_error", "Auth error. $progress")
    }
}

@Suppress("NestedBlockDepth")
internal fun <Step> Step.logWaitingActionFailures(progress: AuthState.Progress, logger: Logger) {
    // Steps that are not StepMayFail, or that match none of the types below, log nothing.
    if (this is StepMayFail) {
        when (this) {
            is SocialAuthState.Step.WaitingActions -> failure.logFailure(progress, logger)
            is AuthPasswordState.VerifyPassword.Step.WaitingActions -> failure.logFailure(progress, logger)
            is AuthPasswordState.SetPassword.Step.WaitingActions -> failure.logFailure(progress, logger)
            is AuthPasswordState.ConfirmMailByOTP.Step.WaitingActions -> failure.logFailure(progress, logger)
            is AuthByLoginState.InputLoginState.Step.WaitingActions -> failure.logFailure(progress, logger)
            is AuthByLoginState.CreateProfileState.Step.WaitingActions -> failure.logFailure(progress, logger)
            is AuthByPhoneState.InputPhoneNumber.Step.WaitingActions -> failure.logFailure(progress, logger)
            is AuthByPhoneState.VerifyOtp.Step.WaitingActions -> failure.logFailure(progress, logger)
            is TabAuthState.Step.WaitingActions -> {
                // The tab state holds separate login and phone failures, and each non-null one is
                // logged on its own, so one state can produce two entries.
                loginFailure.logFailure(progress, logger)
                phoneFailure.logFailure(progress, logger)
            }
        }
    }
}
