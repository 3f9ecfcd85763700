/*
 * Logs an auth error when a state's step carries a failure, and provides the extension that wraps
 * a handler with this logging. processState filters for StepMayFail, then matches three
 * WaitingActions step types. logFailure writes the whole state at error level.
 */
package ru.calvovel.android.ralvano.wrappers

import ru.calvovel.android.ralvano.AttachUserPhoneState
import ru.calvovel.android.ralvano.AttachUserPhoneStateHandler
import ru.calvovel.android.ralvano.StepMayFail
import ru.calvovel.android.logger.Logger
import ru.calvovel.tea.StateHandlerScope

private fun logFailure(
    state: AttachUserPhoneState,
    failure: Any?,
    logger: Logger
) {
    // A null failure produces no log entry.
    if (failure == null) return

    logger.e("auth_error", "Auth error. $state")
}

// Logs the failure of a step that is able to fail
internal fun processState(
    state: AttachUserPhoneState,
    step: Any?,
    logger: Logger
) {
    if (step is StepMayFail) {
        // The when is a statement, so any other StepMayFail type matches no branch and is silently
        // ignored.
        when (step) {
            is AttachUserPhoneState.InputPhoneNumber.Step.WaitingActions -> {
                logFailure(state, step.failure, logger)
            }
            is AttachUserPhoneState.ConfirmNumber.Step.WaitingActions -> {
                logFailure(state, step.failure, logger)
            }
            is AttachUserPhoneState.VerifyOtp.Step.WaitingActions -> {
                logFailure(state, step.failure, logger)
            }
        }
    }
}

/**
 * Returns the wrapper rather than this handler, so callers must use the result to keep the logging
 * collector tied to the same flows.
 */
internal fun AttachUserPhoneStateHandler.ralvaNoLogToGraylogWrapper(
    stateHandlerScope: StateHandlerScope,
    logger: Logger
): AttachUserPhoneStateHandler =
    GrayLogWrapperStateHandler(this, stateHandlerScope, logger)
