/*
 * Holds the social sign-in progress state: the current step, the progress state it came from, the
 * analytics source and the list of social networks on offer.
 */
package ru.calvovel.android.auth.core.models.states

import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.network.foundation.utils.NetworkFailure

data class SocialAuthState(
    val step: Step,
    val prevState: AuthState.Progress?,
    val sourceInternal: SourceInternal,
    val socLists: List<SocNet>
) : AuthState.Progress {

    sealed class Step {
        data object LoadingSocNetList : Step()

        data class WaitingActions(
            val failure: NetworkFailure?,
            val cancelled: Boolean
        ) : Step()

        data class StartAuth(
            val socNet: SocNet
        ) : Step()
    }

    /**
     * Prints only the step, so prevState, the source and the network list stay out of logs.
     */
    override fun toString() = "SocialAuthState(step=$step)"
}
