/*
 * From the password-confirmation choice, picking mail opens OTP confirmation in the
 * RestorePassword flow and sends a code to the user's login. The new state has a ChangePassword
 * type, so closing it through CloseAuthFlowUseMsgReducer reports no failure. Any other state is
 * left unchanged with no effects.
 */
package ru.calvovel.android.auth.core.reduce

import ru.calvovel.android.auth.core.models.AuthEffect
import ru.calvovel.android.auth.core.models.msg.AuthMsg
import ru.calvovel.android.auth.core.models.states.AuthPasswordState
import ru.calvovel.android.auth.core.models.states.AuthState
import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.core.models.auth.UserAuthLogin

class OnMailClickedMsgReducer() {
    operator fun invoke(
        state: AuthState,
        msg: AuthMsg.OnMailClicked
    ): Pair<AuthState, Set<AuthEffect>> {
        return when (state) {
            is AuthPasswordState.PasswordConfirmationChoice -> {
                // The OTP state starts in WaitingActions with no error and editing disabled, with
                // the choice screen as prevState. SendOtp targets state.authLogin.login, the same
                // value stored as userLogin.
                AuthPasswordState.ConfirmMailByOTP(
                    mail = "",
                    userLogin = state.authLogin.login,
                    step = AuthPasswordState.ConfirmMailByOTP.Step.WaitingActions(null),
                    otpCode = "",
                    flowType = AuthPasswordState.ConfirmMailByOTP.FlowType.RestorePassword,
                    null,
                    sourceInternal = state.sourceInternal,
                    prevState = state,
                    isEditEnabled = false,
                    authCommonType = AuthorizationCommonType.ChangePassword(state.authLogin)
                ) to setOf(AuthEffect.SendOtp(UserAuthLogin.LoginOrMail(state.authLogin.login)))
            }

            else -> state to emptySet()
        }
    }
}
