/*
 * Reduces messages from the tabbed auth screen into a new state and effects, and acts only while
 * the state is a TabAuthState. Input edits update the text and clear that field's error. Continue
 * validates the input of the active method and, if valid, moves to a checking step with the
 * matching availability effect. Country selection and "other method" leave for other states and
 * keep the tab state as prevState, so it can be restored later.
 */
package ru.calvovel.android.auth.core.reduce

import ru.calvovel.android.auth.core.models.AuthEffect
import ru.calvovel.android.auth.core.models.msg.AuthMsg
import ru.calvovel.android.auth.core.models.states.AuthByPhoneState
import ru.calvovel.android.auth.core.models.states.AuthState
import ru.calvovel.android.auth.core.models.states.SocialAuthState
import ru.calvovel.android.auth.core.models.states.TabAuthState
import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.authorization.domain.scenario.FormattedPhoneScenario
import ru.calvovel.android.authorization.domain.usecase.ValidateLoginUseCase
import ru.calvovel.android.authorization.models.failures.AuthInputLoginFailure
import ru.calvovel.android.authorization.models.failures.AuthInputPhoneFailure
import ru.calvovel.android.core.utils.Either

/**
 * The login validator and the phone formatter are used only when Continue is clicked, one for each
 * method.
 */
class TabAuthMsgReducer(
    private val validateLoginUseCase: ValidateLoginUseCase,
    private val formattedPhoneScenario: FormattedPhoneScenario,
) {

    /**
     * Returns the next state paired with the effects to run; many messages produce an empty set.
     */
    operator fun invoke(
        state: AuthState,
        msg: AuthMsg.TabAuthMsg
    ): Pair<AuthState, Set<AuthEffect>> {
        // Messages that arrive after the tab screen has been left are ignored, with no effects.
        if (state !is TabAuthState) {
            return state to emptySet()
        } else {
            // LoginChanged and PhoneChanged clear only their own field's failure while in
            // WaitingActions. From any other step, such as a check in progress, they reset to
            // WaitingActions with cancelNotify false. CancelNotifyConsumed and
            // PhoneErrorTimerFinished only change a WaitingActions step. The two document clicks
            // leave the state unchanged.
            return when (msg) {
                is AuthMsg.TabAuthMsg.ChangeCountry -> AuthByPhoneState.SelectionCountry(
                    country = state.countryCode,
                    step = AuthByPhoneState.SelectionCountry.Step.Loading,
                    prevState = state,
                    sourceInternal = state.sourceInternal,
                ) to setOf(AuthEffect.LoadCountryList)

                is AuthMsg.TabAuthMsg.ContinueClick -> {
                    // Only the input of the selected method is checked; the other field is
                    // ignored, whatever it holds.
                    when (state.authMethod) {
                        // A failed validation is stored as loginFailure, and any phone failure is
                        // cleared. authCommonType takes the typed login even when validation
                        // fails.
                        TabAuthState.AuthMethod.EmailOrLogin -> when (val result =
                            validateLoginUseCase(state.login)) {
                            is Either.Left -> state.copy(
                                step = TabAuthState.Step.WaitingActions(
                                    loginFailure = AuthInputLoginFailure.Validation(result.value),
                                    phoneFailure = null,
                                ), authCommonType = AuthorizationCommonType.LoginOrMail(state.login)
                            ) to emptySet()

                            is Either.Right -> {
                                // A valid login moves to the checking step and asks for
                                // CheckLoginAvailable with the raw login.
                                state.copy(
                                    step = TabAuthState.Step.CheckingLoginAvailable,
                                    authCommonType = AuthorizationCommonType.LoginOrMail(state.login)
                                ) to setOf(
                                    AuthEffect.CheckLoginAvailable(
                                        state.login
                                    )
                                )
                            }
                        }

                        // The country code and the raw phone are combined by the formatter. On
                        // failure only the step changes to carry phoneFailure, and authCommonType
                        // keeps its previous value.
                        TabAuthState.AuthMethod.Phone -> when (val phoneNumberEither =
                            formattedPhoneScenario(state.countryCode, state.phone)) {
                            is Either.Left -> state.copy(
                                step = TabAuthState.Step.WaitingActions(
                                    loginFailure = null,
                                    phoneFailure = AuthInputPhoneFailure.Validation(phoneNumberEither.value),
                                )
                            ) to emptySet()

                            is Either.Right -> {
                                // The formatted number goes into the checking step, into
                                // authCommonType and into the CheckPhoneAvailable effect.
                                state.copy(
                                    step = TabAuthState.Step.CheckingPhoneAvailability(
                                        phoneNumber = phoneNumberEither.value
                                    ),
                                    authCommonType = AuthorizationCommonType.PhoneWithPassword(phoneNumberEither.value)
                                ) to setOf(
                                    AuthEffect.CheckPhoneAvailable(
                                        phoneNumberEither.value,
                                    )
                                )
                            }
                        }
                    }
                }

                is AuthMsg.TabAuthMsg.SocialClick -> state.copy(
                    step = TabAuthState.Step.StartSocNetAuth(msg.socNet),
                ) to setOf(AuthEffect.SocialAuth(msg.socNet, state.sourceInternal))

                is AuthMsg.TabAuthMsg.OtherMethodClick -> SocialAuthState(
                    step = when (state.socNetListState) {
                        // When the user picks another method, a list already loaded is reused and
                        // the step goes straight to WaitingActions. A Loading or Error list gives
                        // an empty list and a loading step. LoadSocNetLists is requested in all
                        // three cases.
                        TabAuthState.SocNetListState.Loading, is TabAuthState.SocNetListState.Error -> SocialAuthState.Step.LoadingSocNetList
                        is TabAuthState.SocNetListState.Loaded -> SocialAuthState.Step.WaitingActions(
                            failure = null, cancelled = false
                        )
                    },
                    prevState = state,
                    sourceInternal = state.sourceInternal,
                    socLists = when (val socNetState = state.socNetListState) {
                        is TabAuthState.SocNetListState.Loaded -> socNetState.socNets
                        is TabAuthState.SocNetListState.Error, TabAuthState.SocNetListState.Loading -> emptyList()
                    },
                ) to setOf(AuthEffect.LoadSocNetLists)

                is AuthMsg.TabAuthMsg.MethodSelected -> state.copy(authMethod = msg.method) to emptySet()
                is AuthMsg.TabAuthMsg.LoginChanged -> state.copy(
                    login = msg.text,
                    step = when (state.step) {
                        is TabAuthState.Step.WaitingActions -> state.step.copy(
                            loginFailure = null
                        )

                        else -> TabAuthState.Step.WaitingActions(
                            loginFailure = null,
                            phoneFailure = null,
                            cancelNotify = false
                        )
                    },
                ) to emptySet()

                is AuthMsg.TabAuthMsg.PhoneChanged -> state.copy(
                    phone = msg.phone,
                    step = when (state.step) {
                        is TabAuthState.Step.WaitingActions -> state.step.copy(
                            phoneFailure = null
                        )

                        else -> TabAuthState.Step.WaitingActions(
                            loginFailure = null,
                            phoneFailure = null,
                            cancelNotify = false
                        )
                    },
                ) to emptySet()

                is AuthMsg.TabAuthMsg.CancelNotifyConsumed -> when (state.step) {
                    is TabAuthState.Step.WaitingActions -> state.copy(
                        step = (state.step as TabAuthState.Step.WaitingActions).copy(
                            cancelNotify = false
                        )
                    ) to emptySet()

                    else -> state to emptySet()
                }

                is AuthMsg.TabAuthMsg.PhoneErrorTimerFinished -> when (state.step) {
                    is TabAuthState.Step.WaitingActions -> state.copy(
                        step = (state.step as TabAuthState.Step.WaitingActions).copy(
                            phoneFailure = null
                        )
                    ) to emptySet()

                    else -> state to emptySet()
                }

                is AuthMsg.TabAuthMsg.PublicOfferClick -> state to emptySet()

                is AuthMsg.TabAuthMsg.PersonalDataClick -> state to emptySet()
            }
        }
    }
}
