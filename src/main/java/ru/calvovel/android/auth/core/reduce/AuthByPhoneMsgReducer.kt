/*
 * Switches from login input to phone-number input when the phone option is shown. Any other state
 * passes through unchanged with no effects.
 */
package ru.calvovel.android.auth.core.reduce

import ru.calvovel.android.auth.core.models.AuthEffect
import ru.calvovel.android.auth.core.models.msg.AuthMsg
import ru.calvovel.android.auth.core.models.states.AuthByLoginState
import ru.calvovel.android.auth.core.models.states.AuthByPhoneState
import ru.calvovel.android.auth.core.models.states.AuthState

class AuthByPhoneMsgReducer {

    operator fun invoke(
        state: AuthState,
        msg: AuthMsg.ShowAuthByPhone
    ): Pair<AuthState, Set<AuthEffect>> = when (state) {
        is AuthByLoginState.InputLoginState -> {
            // With no known user country, userCountry is null, so country becomes "RU" and
            // isOtpAvailable becomes true. The number starts empty, the step waits for input with
            // no failure, and prevState keeps the login state.
            AuthByPhoneState.InputPhoneNumber(
                country = state.userCountry?.countryCode ?: "RU",
                isOtpAvailable = state.userCountry?.isOtpEnabled ?: true,
                phoneNumber = "",
                step = AuthByPhoneState.InputPhoneNumber.Step.WaitingActions(null),
                prevState = state,
                sourceInternal = state.sourceInternal,
                authCommonType = state.authCommonType
            ) to emptySet()
        }

        else -> state to emptySet()
    }
}
