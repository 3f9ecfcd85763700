/*
 * Handles the add-mail message. Only the change-password-without-mail state reacts to it: the flow
 * ends as cancelled, with a reason that starts attaching mail for a password change. Any other
 * state is returned unchanged with no effects.
 */
package ru.calvovel.android.auth.core.reduce

import ru.calvovel.android.auth.core.models.AuthEffect
import ru.calvovel.android.auth.core.models.msg.AuthMsg
import ru.calvovel.android.auth.core.models.states.AuthPasswordState
import ru.calvovel.android.auth.core.models.states.AuthState

class AddMailMsgReducer {

    operator fun invoke(
        state: AuthState,
        msg: AuthMsg.AddMail
    ): Pair<AuthState, Set<AuthEffect>> {
        return when (state) {
            is AuthPasswordState.ChangePasswordNoMail -> {
                // The mail is attached for the password change this state was started for.
                val reason = AuthState.Terminal.Cancelled.Reason.StartAttachMail(
                    sourceInternal = state.sourceInternal,
                    email = null,
                    isPasswordChange = true
                )

                // The first two arguments are left null. The password state is kept as prevState
                // on the cancelled result, and no effects are emitted.
                AuthState.Terminal.Cancelled(
                    null,
                    null,
                    reason = reason,
                    prevState = state
                ) to emptySet()
            }

            else -> state to emptySet()
        }
    }
}
