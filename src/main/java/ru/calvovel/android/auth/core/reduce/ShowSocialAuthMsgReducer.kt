package ru.calvovel.android.auth.core.reduce

import ru.calvovel.android.auth.core.models.AuthEffect
import ru.calvovel.android.auth.core.models.msg.AuthMsg
import ru.calvovel.android.auth.core.models.states.AuthByLoginState
import ru.calvovel.android.auth.core.models.states.AuthState
import ru.calvovel.android.auth.core.models.states.SocialAuthState

/**
 * Switch state from Login State to Social Auth State
 */
class ShowSocialAuthMsgReducer {

    /**
     * Opens social login only from the login input screen, keeping it as prevState so back can
     * return to it.
     */
    operator fun invoke(state: AuthState, msg: AuthMsg.ShowSocialAuth): Pair<AuthState, Set<AuthEffect>> {
        return when (state) {
            is AuthByLoginState.InputLoginState -> {
                // Starts with an empty network list and a loading step while the list is fetched.
                SocialAuthState(
                    step = SocialAuthState.Step.LoadingSocNetList,
                    prevState = state,
                    sourceInternal = state.sourceInternal,
                    socLists = emptyList()
                ) to setOf(AuthEffect.LoadSocNetLists)
            }

            else -> state to emptySet()
        }
    }

}
