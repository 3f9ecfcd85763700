/*
 * Works out where a "back" message leads from the current auth state and always pairs the result
 * with an empty effect set. Each branch does one of three things: it keeps the state, it returns
 * the saved prevState, or it uses cancelProgress to turn the screen into a Cancelled terminal
 * state. The when is used as an expression and has no else branch, so it must cover every
 * AuthState subtype. A new subtype will not compile until it gets a branch here.
 */
package ru.calvovel.android.auth.core.reduce

import ru.calvovel.android.auth.core.info.getFailureOrNull
import ru.calvovel.android.auth.core.info.getTypeOrNull
import ru.calvovel.android.auth.core.models.AuthEffect
import ru.calvovel.android.auth.core.models.msg.AuthMsg
import ru.calvovel.android.auth.core.models.states.AuthByLoginState
import ru.calvovel.android.auth.core.models.states.AuthByPhoneState
import ru.calvovel.android.auth.core.models.states.AuthPasswordState
import ru.calvovel.android.auth.core.models.states.AuthState
import ru.calvovel.android.auth.core.models.states.LastAuthoriseState
import ru.calvovel.android.auth.core.models.states.SocialAuthState
import ru.calvovel.android.auth.core.models.states.TabAuthState

class OpenPrevScreenMsgReducer {

    operator fun invoke(state: AuthState, msg: AuthMsg.OpenPrevScreen): Pair<AuthState, Set<AuthEffect>> {
        return when (val currentState = state) {

            is AuthState.None -> {
                // An empty state has nowhere to go back to, so it is returned unchanged.
                currentState
            }

            is AuthState.Terminal -> {
                // A state that has already finished is not reopened by a back message.
                currentState
            }

            is AuthPasswordState.PasswordConfirmationChoice -> {
                currentState.cancelProgress()
            }

            is AuthPasswordState.ConfirmMailByOTP -> {
                // With a saved prevState the flow returns to that screen. When prevState is null,
                // back ends the flow as a user cancel instead.
                currentState.prevState ?: currentState.cancelProgress()
            }

            is AuthPasswordState.SetPassword -> {
                // Back is ignored on the set-password screen, and the user stays on it.
                currentState
            }

            is AuthPasswordState.VerifyPassword -> {
                currentState.prevState ?: currentState.cancelProgress()
            }

            is AuthPasswordState.ChangePasswordNoMail -> {
                currentState.prevState ?: currentState.cancelProgress()
            }

            is AuthByPhoneState.SelectionCountry -> {
                // There is no cancel fallback here, so the picker always closes onto the screen
                // saved in prevState.
                currentState.prevState
            }

            is LastAuthoriseState -> {
                currentState.cancelProgress()
            }

            is TabAuthState -> {
                currentState.cancelProgress()
            }

            is SocialAuthState -> {
                currentState.prevState ?: currentState.cancelProgress()
            }

            is AuthByPhoneState.InputPhoneNumber -> {
                currentState.prevState ?: currentState.cancelProgress()
            }

            is AuthByPhoneState.VerifyOtp -> {
                currentState.prevState ?: currentState.cancelProgress()
            }

            is AuthByLoginState.CreateProfileState -> {
                currentState.prevState
            }

            is AuthByLoginState.RecoverPasswordState -> {
                currentState.prevState ?: currentState.cancelProgress()
            }

            is AuthByLoginState.InputLoginState -> {
                currentState.cancelProgress()
            }
        } to emptySet()
    }

    /**
     * The Cancelled state takes its failure and type from getFailureOrNull and getTypeOrNull on
     * the current state. It uses the UserCancel reason and keeps the abandoned screen as its
     * prevState.
     */
    private fun AuthState.Progress.cancelProgress(): AuthState.Terminal.Cancelled{
        return AuthState.Terminal.Cancelled(
            failure = getFailureOrNull(), type = getTypeOrNull(),
            reason = AuthState.Terminal.Cancelled.Reason.UserCancel, prevState = this
        )
    }
}
