/*
 * Applies a country picked on the selection screen to the screen the picker was opened from and
 * returns to that screen, with no effects. Any state other than SelectionCountry ignores the
 * message.
 */
package ru.calvovel.android.auth.core.reduce

import ru.calvovel.android.auth.core.models.AuthEffect
import ru.calvovel.android.auth.core.models.msg.AuthMsg
import ru.calvovel.android.auth.core.models.states.AuthByPhoneState
import ru.calvovel.android.auth.core.models.states.AuthState
import ru.calvovel.android.auth.core.models.states.TabAuthState

class SelectCountryMsgReducer {

    operator fun invoke(state: AuthState, msg: AuthMsg.SelectCountryMsg): Pair<AuthState, Set<AuthEffect>> {
        return when (state) {
            is AuthByPhoneState.SelectionCountry -> when (msg) {
                is AuthMsg.SelectCountryMsg.CountryChanged -> {
                    // For phone input, the country code and its OTP availability are both copied.
                    // The tab screen takes only the code. Any other prevState is returned
                    // unchanged, so the picker closes but the choice is dropped.
                    when(val prevState = state.prevState) {
                        is AuthByPhoneState.InputPhoneNumber -> {
                            prevState.copy(
                                country = msg.country.countryCode,
                                isOtpAvailable = msg.country.isOtpEnabled,
                                step = prevState.step.resetError()
                            )
                        }
                        is TabAuthState -> prevState.copy(countryCode = msg.country.countryCode, step = prevState.step.resetError())
                        else -> prevState
                    }
                }
            }
            else -> state
        } to emptySet()
    }

    /**
     * Clears a shown phone error after a new country is picked. Only the WaitingActions step holds
     * a failure, so every other step is returned unchanged.
     */
    private fun AuthByPhoneState.InputPhoneNumber.Step.resetError(): AuthByPhoneState.InputPhoneNumber.Step{
        return when(this) {
            is AuthByPhoneState.InputPhoneNumber.Step.WaitingActions -> copy(failure = null)
            else -> this
        }
    }

    /**
     * Does the same for the tab screen, whose step keeps the phone error in phoneFailure.
     */
    private fun TabAuthState.Step.resetError(): TabAuthState.Step{
        return when(this) {
            is TabAuthState.Step.WaitingActions -> copy(phoneFailure = null)
            else -> this
        }
    }


}
