/*
 * Leaves the state as it is and returns one CheckLastAuthorise effect carrying the given start
 * arguments. It does this for every state, without checking which screen is current.
 */
package ru.calvovel.android.auth.core.reduce

import ru.calvovel.android.auth.core.models.AuthEffect
import ru.calvovel.android.auth.core.models.states.AuthState
import ru.calvovel.android.core.models.auth.StartAuthArgs

/**
 * Requests a check of the last authorised user before authorisation
 *
 */
class PrepareDataBeforeAuthorisationMsgReducer {

    operator fun invoke(
        state: AuthState,
        startAuthArgs: StartAuthArgs
    ): Pair<AuthState, Set<AuthEffect>> {
        return state to setOf(AuthEffect.CheckLastAuthorise(startAuthArgs))
    }
}
