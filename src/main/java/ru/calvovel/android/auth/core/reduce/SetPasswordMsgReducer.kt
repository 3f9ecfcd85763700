/*
 * Handles the set-password screen. Each edit stores its text and clears any shown failure.
 * Continue either records a failure or moves to Loading and emits ChangePassword. Every message is
 * ignored unless the step is WaitingActions, so input during Loading changes nothing. The checks
 * on continue run in a fixed order, and the first that fails decides the error: mismatch, then
 * length, then the injected validator.
 */
package ru.calvovel.android.auth.core.reduce

import ru.calvovel.android.auth.core.models.AuthEffect
import ru.calvovel.android.auth.core.models.msg.AuthMsg
import ru.calvovel.android.auth.core.models.states.AuthPasswordState
import ru.calvovel.android.auth.core.models.states.AuthState
import ru.calvovel.android.authorization.domain.usecase.ValidatePasswordUseCase
import ru.calvovel.android.authorization.models.failures.AuthSetNewPasswordFailure
import ru.calvovel.android.core.utils.Either

/**
 * validatePassword returns an Either, where Left holds the reason the password was rejected and
 * Right means it passed.
 */
class SetPasswordMsgReducer(
    private val validatePassword: ValidatePasswordUseCase
) {

    operator fun invoke(state: AuthState, msg: AuthMsg.SetPasswordMsg): Pair<AuthState, Set<AuthEffect>> {
        return when (state) {
            is AuthPasswordState.SetPassword -> when (msg) {
                is AuthMsg.SetPasswordMsg.PasswordEntered -> {
                    if (state.step is AuthPasswordState.SetPassword.Step.WaitingActions) {
                        // Typing replaces any earlier failure with null, so an error goes away as
                        // soon as either field is edited.
                        state.copy(
                            password = msg.text,
                            step = AuthPasswordState.SetPassword.Step.WaitingActions(failure = null)
                        )
                    } else {
                        state
                    }
                }

                is AuthMsg.SetPasswordMsg.ConfirmPasswordEntered -> {
                    if (state.step is AuthPasswordState.SetPassword.Step.WaitingActions) {
                        state.copy(
                            confirmPassword = msg.text,
                            step = AuthPasswordState.SetPassword.Step.WaitingActions(failure = null)
                        )
                    } else {
                        state
                    }
                }

                is AuthMsg.SetPasswordMsg.ContinueClick -> {
                    if (state.step is AuthPasswordState.SetPassword.Step.WaitingActions) {
                        // Mismatch is checked first. "abc" and "abd" give DifferentPasswords even
                        // if both are also too long.
                        if (state.password != state.confirmPassword) {
                            state.copy(step = AuthPasswordState.SetPassword.Step.WaitingActions(failure = AuthSetNewPasswordFailure.DifferentPasswords))
                        } else if (state.password.length > MAX_PASSWORD_LENGTH) {
                            // Length is reached only when both fields match. A 101-character
                            // password gives TooBigPassword, while 100 characters goes on to
                            // validation.
                            state.copy(step = AuthPasswordState.SetPassword.Step.WaitingActions(failure = AuthSetNewPasswordFailure.TooBigPassword))
                        } else {
                            // The validator runs only on a matching password of at most
                            // MAX_PASSWORD_LENGTH characters.
                            when (val validationResult = validatePassword(state.password)) {
                                is Either.Left -> {
                                    // This return leaves invoke at once with its own pair, so the
                                    // outer "to emptySet()" is not applied to it.
                                    return state.copy(
                                        step = AuthPasswordState.SetPassword.Step.WaitingActions(
                                            failure = AuthSetNewPasswordFailure.Validation(validationResult.value)
                                        )
                                    ) to emptySet()
                                }

                                is Either.Right -> {
                                    // The Loading step makes every later message on this screen a
                                    // no-op until some other reducer changes the step. Both fields
                                    // go into the effect, and they are equal at this point.
                                    return state.copy(step = AuthPasswordState.SetPassword.Step.Loading) to
                                        setOf(AuthEffect.ChangePassword(state.password, state.confirmPassword))
                                }
                            }

                        }
                    } else {
                        state
                    }
                }
            }

            else -> state
        } to emptySet()
    }

    private companion object {
        /**
         * The limit is compared with String.length, which counts UTF-16 code units, not characters
         * as the user sees them.
         */
        private const val MAX_PASSWORD_LENGTH = 100
    }
}
