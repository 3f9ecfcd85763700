/*
 * Handles messages on the social sign-in screen; in any other state they change nothing. Picking a
 * network moves the step to StartAuth and emits a SocialAuth effect with the screen's source. The
 * two link clicks change nothing here. CancelNotifyConsumed clears the cancel flag on a waiting
 * step.
 */
package ru.calvovel.android.auth.core.reduce

import ru.calvovel.android.auth.core.models.AuthEffect
import ru.calvovel.android.auth.core.models.msg.AuthMsg
import ru.calvovel.android.auth.core.models.states.AuthState
import ru.calvovel.android.auth.core.models.states.SocialAuthState

/**
 * Handle all social auth related messages
 *
 */
class SocialAuthStateMsgReducer {

    operator fun invoke(state: AuthState, msg: AuthMsg.SocialAuthMsg): Pair<AuthState, Set<AuthEffect>> {
        return when (state) {

            is SocialAuthState -> {
                when (msg) {
                    is AuthMsg.SocialAuthMsg.MethodSelected -> {
                        // All three step kinds accept a selection, including while the list is
                        // still loading or an auth has already started. A repeated pick therefore
                        // emits another SocialAuth effect.
                        when (state.step) {
                            is SocialAuthState.Step.WaitingActions,
                            is SocialAuthState.Step.StartAuth,
                            SocialAuthState.Step.LoadingSocNetList -> {
                                state.copy(
                                    step = SocialAuthState.Step.StartAuth(
                                        socNet = msg.socNet
                                    )
                                ) to setOf(AuthEffect.SocialAuth(
                                    socNet = msg.socNet,
                                    sourceInternal = state.sourceInternal
                                ))
                            }
                        }
                    }

                    is AuthMsg.SocialAuthMsg.PersonalDataClick -> {
                        // No state change and no effect for this click here.
                        state to emptySet()
                    }

                    is AuthMsg.SocialAuthMsg.PublicOfferClick -> {
                        state to emptySet()
                    }

                    is AuthMsg.SocialAuthMsg.CancelNotifyConsumed -> {
                        if (state.step is SocialAuthState.Step.WaitingActions) {
                            // Clears the cancelled flag so this waiting state no longer reports a
                            // cancel. Other steps carry no such flag and are returned unchanged.
                            state.copy(step = state.step.copy(cancelled = false)) to emptySet()
                        } else {
                            state to emptySet()
                        }
                    }
                }
            }
            else -> state to emptySet()
        }
    }
}
