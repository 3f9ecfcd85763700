/*
 * From the password-confirmation choice, picking password opens password verification under a
 * ChangePassword type. The password is blank, there is no error and no effect is emitted. Any
 * other state comes back unchanged.
 */
package ru.calvovel.android.auth.core.reduce

import ru.calvovel.android.auth.core.models.AuthEffect
import ru.calvovel.android.auth.core.models.msg.AuthMsg
import ru.calvovel.android.auth.core.models.states.AuthPasswordState
import ru.calvovel.android.auth.core.models.states.AuthState
import ru.calvovel.android.authorization.AuthorizationCommonType

class OnPasswordClickedMsgReducer() {
    operator fun invoke(
        state: AuthState,
        msg: AuthMsg.OnPasswordClicked
    ): Pair<AuthState, Set<AuthEffect>> {
        return when (state) {
            is AuthPasswordState.PasswordConfirmationChoice -> {
                // The choice screen itself becomes prevState, cast to AuthState.Progress.
                // authLogin is passed both to the new state and inside ChangePassword, so both
                // refer to the same user.
                AuthPasswordState.VerifyPassword(
                    authLogin = state.authLogin,
                    password = "",
                    step = AuthPasswordState.VerifyPassword.Step.WaitingActions(
                        null
                    ),
                    prevState = (state as AuthState.Progress),
                    sourceInternal = state.sourceInternal,
                    authCommonType = AuthorizationCommonType.ChangePassword(
                        userAuthLogin = state.authLogin,
                    )
                ) to emptySet()
            }

            else -> state to emptySet()
        }
    }
}
