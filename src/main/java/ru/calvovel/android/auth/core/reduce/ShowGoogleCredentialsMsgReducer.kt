/*
 * Emits a GetCredentialRequest effect with the message's source, but only from the tab screen or
 * the login input screen, and leaves the state unchanged. In any other state the message produces
 * nothing.
 */
package ru.calvovel.android.auth.core.reduce

import ru.calvovel.android.auth.core.models.AuthEffect
import ru.calvovel.android.auth.core.models.msg.AuthMsg
import ru.calvovel.android.auth.core.models.states.AuthByLoginState
import ru.calvovel.android.auth.core.models.states.AuthState
import ru.calvovel.android.auth.core.models.states.TabAuthState

/**
 * Requests Google credentials for the user
 *
 */
class ShowGoogleCredentialsMsgReducer {

    operator fun invoke(
        state: AuthState,
        msg: AuthMsg.ShowGoogleCredMsg
    ): Pair<AuthState, Set<AuthEffect>> {
        return when (state) {
            is TabAuthState,
            is AuthByLoginState.InputLoginState -> {
                state to setOf(AuthEffect.GetCredentialRequest(msg.sourceInternal))
            }

            else -> state to emptySet()
        }
    }
}
