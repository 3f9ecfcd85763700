/*
 * Handles the screen that offers to sign in the way the user last did. A click on the last way
 * branches on its kind. A login or e-mail is validated locally and then checked for availability.
 * A phone number goes straight to an availability check. A social network switches to
 * SocialAuthState and starts social sign-in. Choosing another way, or a stored login that fails
 * validation, emits StartAuthorisationFlow with the state's startAuthArgs and leaves the state
 * unchanged. States other than LastAuthoriseState pass through untouched.
 */
package ru.calvovel.android.auth.core.reduce

import ru.calvovel.android.auth.core.models.AuthEffect
import ru.calvovel.android.auth.core.models.msg.AuthMsg
import ru.calvovel.android.auth.core.models.states.AuthState
import ru.calvovel.android.auth.core.models.states.LastAuthoriseState
import ru.calvovel.android.auth.core.models.states.SocialAuthState
import ru.calvovel.android.authorization.domain.usecase.ValidateLoginUseCase
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.lastlogin.domain.model.LastAuthoriseType

class LastAuthoriseMsgReducer(
    private val validateLoginUseCase: ValidateLoginUseCase
) {
    operator fun invoke(
        state: AuthState,
        msg: AuthMsg.LastAuthoriseMsg
    ): Pair<AuthState, Set<AuthEffect>> {
        return when (state) {
            is LastAuthoriseState -> {
                when (msg) {
                    is AuthMsg.LastAuthoriseMsg.OnLastAuthoriseClick -> {
                        // This when is an expression with no else, so each LastAuthoriseType
                        // subtype needs its own branch.
                        when (state.lastAuthorise) {
                            is LastAuthoriseType.LoginOrEmail -> {
                                // Only the Left/Right outcome matters here; the returned value is
                                // not read.
                                when (val result =
                                    validateLoginUseCase(state.lastAuthorise.login)) {
                                    is Either.Left -> {
                                        // An invalid stored login shows no error on this screen.
                                        // It falls back to the general sign-in flow with the same
                                        // startAuthArgs, exactly like choosing another way.
                                        state to setOf(
                                            AuthEffect.StartAuthorisationFlow(
                                                startAuthArgs = state.startAuthArgs
                                            )
                                        )
                                    }

                                    is Either.Right -> {
                                        // Only the step changes. lastAuthorise stays in the state,
                                        // so the stored login remains available after the check.
                                        state.copy(
                                            step = LastAuthoriseState.Step.CheckingLoginAvailable,
                                        ) to setOf(
                                            AuthEffect.CheckLoginAvailable(
                                                login = state.lastAuthorise.login
                                            )
                                        )
                                    }
                                }
                            }

                            is LastAuthoriseType.PhoneAuthorise -> {
                                // Unlike the login branch, the stored userPhoneNumber is not
                                // validated here and is sent as is for the availability check.
                                state.copy(
                                    step = LastAuthoriseState.Step.CheckingPhoneAvailability
                                ) to setOf(
                                    AuthEffect.CheckPhoneAvailable(
                                        phoneNumber = state.lastAuthorise.userPhoneNumber
                                    )
                                )
                            }

                            is LastAuthoriseType.SocNetAuthorise -> {
                                // The social state starts with prevState null and an empty
                                // socLists, so it does not link back to this screen.
                                val socialAuthState = SocialAuthState(
                                    step = SocialAuthState.Step.StartAuth(
                                        socNet = state.lastAuthorise.socNet
                                    ),
                                    prevState = null,
                                    sourceInternal = state.sourceInternal,
                                    socLists = listOf()
                                )
                                // Two effects are emitted together. One loads the social network
                                // lists that socLists starts without; the other starts sign-in
                                // with the stored network and the current sourceInternal.
                                socialAuthState to setOf(
                                    AuthEffect.LoadSocNetLists,
                                    AuthEffect.SocialAuth(
                                        socNet = state.lastAuthorise.socNet,
                                        sourceInternal = state.sourceInternal
                                    )
                                )
                            }
                        }
                    }

                    is AuthMsg.LastAuthoriseMsg.OnOtherWayAuthorise -> {
                        // The state is kept unchanged and only the general flow is requested.
                        state to setOf(
                            AuthEffect.StartAuthorisationFlow(
                                startAuthArgs = state.startAuthArgs
                            )
                        )
                    }
                }
            }

            else -> state to emptySet()
        }
    }
}
