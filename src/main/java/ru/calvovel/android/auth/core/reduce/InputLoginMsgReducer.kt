/*
 * Drives the login input screen. Typing stores the text and clears any shown error. Continuing
 * validates the login locally through ValidateLoginUseCase before asking for an availability
 * check. An invalid login never produces an effect, and both continue outcomes record the login as
 * a LoginOrMail authCommonType.
 */
package ru.calvovel.android.auth.core.reduce

import ru.calvovel.android.auth.core.models.AuthEffect
import ru.calvovel.android.auth.core.models.msg.AuthMsg
import ru.calvovel.android.auth.core.models.states.AuthByLoginState
import ru.calvovel.android.auth.core.models.states.AuthState
import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.authorization.domain.usecase.ValidateLoginUseCase
import ru.calvovel.android.authorization.models.failures.AuthInputLoginFailure
import ru.calvovel.android.core.utils.Either

class InputLoginMsgReducer(
    private val validateLoginUseCase: ValidateLoginUseCase
) {

    operator fun invoke(
        state: AuthState,
        msg: AuthMsg.InputLoginMsg
    ): Pair<AuthState, Set<AuthEffect>> {
        return when (state) {
            is AuthByLoginState.InputLoginState -> when (msg) {
                is AuthMsg.InputLoginMsg.LoginEntered -> {
                    // Every LoginEntered resets the step to WaitingActions with no failure,
                    // whatever the current step (Loading included). A previous validation error
                    // therefore disappears as soon as the text changes.
                    val newState = state.copy(
                        login = msg.text,
                        step = AuthByLoginState.InputLoginState.Step.WaitingActions(null)
                    )
                    newState to emptySet()
                }

                is AuthMsg.InputLoginMsg.ContinueClick -> {
                    // Left carries the validation failure and Right means the login passed. The
                    // Right value is not read; the raw state.login is what gets checked.
                    when (val validationFailure = validateLoginUseCase(state.login)) {
                        is Either.Left -> {
                            // The error is shown by staying in WaitingActions with a Validation
                            // failure and no effect, while authCommonType is still updated to the
                            // entered login.
                            state.copy(
                                step = AuthByLoginState.InputLoginState.Step.WaitingActions(
                                    AuthInputLoginFailure.Validation(failure = validationFailure.value)
                                ),
                                authCommonType = AuthorizationCommonType.LoginOrMail(state.login)
                            ) to emptySet()
                        }

                        is Either.Right -> state.copy(
                            step = AuthByLoginState.InputLoginState.Step.Loading,
                            authCommonType = AuthorizationCommonType.LoginOrMail(state.login)
                        ) to setOf(AuthEffect.CheckLoginAvailable(state.login))
                    }
                }
            }

            else -> state to emptySet()
        }
    }
}
