/*
 * Handles the create-profile screen. Continuing moves to the RequestingOtp step and sends a code
 * to the stored mail; editing returns to the previous state. In any other state, the message
 * leaves the state unchanged and emits nothing.
 */
package ru.calvovel.android.auth.core.reduce

import ru.calvovel.android.auth.core.models.AuthEffect
import ru.calvovel.android.auth.core.models.msg.AuthMsg
import ru.calvovel.android.auth.core.models.states.AuthByLoginState
import ru.calvovel.android.auth.core.models.states.AuthState
import ru.calvovel.android.core.models.auth.UserAuthLogin

class CreateProfileMsgReducer() {
    operator fun invoke(
        state: AuthState,
        msg: AuthMsg.CreateProfileMsg
    ): Pair<AuthState, Set<AuthEffect>> {
        return when (state) {
            is AuthByLoginState.CreateProfileState -> {
                // This when is an expression with no else, so every CreateProfileMsg subtype needs
                // its own branch here.
                when (msg) {
                    is AuthMsg.CreateProfileMsg.ContinueClick -> {
                        // A new state is built that carries over mail, prevState, source and
                        // authCommonType. mailSubscriptionsAllowed is taken from the message's
                        // agreeProcessingPersonalData flag. SendOtp wraps the same mail as
                        // LoginOrMail.
                        AuthByLoginState.CreateProfileState(
                            mail = state.mail,
                            step = AuthByLoginState.CreateProfileState.Step.RequestingOtp,
                            prevState = state.prevState,
                            sourceInternal = state.sourceInternal,
                            mailSubscriptionsAllowed = msg.agreeProcessingPersonalData,
                            authCommonType = state.authCommonType
                        ) to setOf(AuthEffect.SendOtp(UserAuthLogin.LoginOrMail(state.mail)))
                    }

                    AuthMsg.CreateProfileMsg.EditClick -> {
                        // Goes back to whatever state preceded profile creation, with no effects.
                        state.prevState to emptySet()
                    }
                }
            }

            else -> state to emptySet()
        }
    }
}
