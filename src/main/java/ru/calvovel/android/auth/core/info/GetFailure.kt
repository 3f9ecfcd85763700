/*
 * Pulls a failure to display out of the current auth progress state and wraps it in the matching
 * AuthorizationCommonFailure case. Most states carry a failure only in their WaitingActions step,
 * so each branch checks the step first and wraps step.failure only when it is non-null. Any other
 * step, or a null failure, yields null, and several states never report a failure here.
 */
package ru.calvovel.android.auth.core.info

import ru.calvovel.android.auth.core.models.states.AuthByLoginState
import ru.calvovel.android.auth.core.models.states.AuthByPhoneState
import ru.calvovel.android.auth.core.models.states.AuthPasswordState
import ru.calvovel.android.auth.core.models.states.AuthState
import ru.calvovel.android.auth.core.models.states.LastAuthoriseState
import ru.calvovel.android.auth.core.models.states.SocialAuthState
import ru.calvovel.android.auth.core.models.states.TabAuthState
import ru.calvovel.android.authorization.models.failures.AuthorizationCommonFailure

/**
 * Returns the failure currently shown by a progress state, taken only from steps that wait for user actions.
 */
internal fun AuthState.Progress.getFailureOrNull(): AuthorizationCommonFailure? {
    // The when is an expression with no else branch, so a new Progress subtype fails to compile
    // until it gets a branch here.
    return when (this) {
        is AuthByLoginState.CreateProfileState -> {
            // Profile creation reports its failure as an InputLogin failure, the same case the
            // login input screen uses.
            when (step) {
                is AuthByLoginState.CreateProfileState.Step.WaitingActions -> {
                    step.failure?.let { AuthorizationCommonFailure.InputLogin(it) }
                }
                else -> null
            }
        }
        is AuthByLoginState.InputLoginState -> {
            when (step) {
                is AuthByLoginState.InputLoginState.Step.WaitingActions -> {
                    step.failure?.let { AuthorizationCommonFailure.InputLogin(it) }
                }
                else -> null
            }
        }
        is AuthByLoginState.RecoverPasswordState -> {
            // Password recovery never surfaces a failure through this function.
            null
        }
        is AuthByPhoneState.InputPhoneNumber -> {
            when (step) {
                is AuthByPhoneState.InputPhoneNumber.Step.WaitingActions -> {
                    // Example: step WaitingActions with failure f gives InputPhone(f).
                    // WaitingActions with a null failure gives null, and so does any other step.
                    step.failure?.let { AuthorizationCommonFailure.InputPhone(it) }
                }
                else -> null
            }
        }
        is AuthByPhoneState.SelectionCountry -> {
            // Country selection differs: its failure lives in a dedicated Failure step, and only
            // that step's networkFailure is wrapped.
            when (step) {
                is AuthByPhoneState.SelectionCountry.Step.Failure -> {
                    step.networkFailure?.let { AuthorizationCommonFailure.SelectionCountry(it) }
                }
                else -> null
            }
        }
        is AuthByPhoneState.VerifyOtp -> {
            when (step) {
                is AuthByPhoneState.VerifyOtp.Step.WaitingActions -> {
                    step.failure?.let { AuthorizationCommonFailure.VerifyOtp(it) }
                }
                else -> null
            }
        }
        is AuthPasswordState.ChangePasswordNoMail -> {
            null
        }
        is AuthPasswordState.ConfirmMailByOTP -> {
            // Mail confirmation by code reuses the VerifyOtp failure case, so the failure type
            // alone does not tell it apart from a phone code check.
            when (step) {
                is AuthPasswordState.ConfirmMailByOTP.Step.WaitingActions -> {
                    step.failure?.let { AuthorizationCommonFailure.VerifyOtp(it) }
                }
                else -> null
            }
        }
        is AuthPasswordState.PasswordConfirmationChoice -> {
            null
        }
        is AuthPasswordState.SetPassword -> {
            when (step) {
                is AuthPasswordState.SetPassword.Step.WaitingActions -> {
                    step.failure?.let { AuthorizationCommonFailure.SetPassword(it) }
                }
                else -> null
            }
        }
        is AuthPasswordState.VerifyPassword -> {
            // Password verification maps to InputPassword rather than to a case of its own.
            when (step) {
                is AuthPasswordState.VerifyPassword.Step.WaitingActions -> {
                    step.failure?.let { AuthorizationCommonFailure.InputPassword(it) }
                }
                else -> null
            }
        }
        is LastAuthoriseState -> {
            null
        }
        is SocialAuthState -> {
            when (step) {
                is SocialAuthState.Step.WaitingActions -> {
                    step.failure?.let { AuthorizationCommonFailure.SocialAuth(it) }
                }
                else -> null
            }
        }
        is TabAuthState -> {
            null
        }
    }
}
