/*
 * Handles the phone number input screen. Edits and continue are honored only while the step is
 * WaitingActions; in any other step, such as CheckingPhoneAvailability, they are ignored. Changing
 * country opens country selection and loads the country list. Continue runs FormattedPhoneScenario
 * on the country and the number. On failure a validation error is shown; on success the formatted
 * result is stored as a PhoneWithPassword type and an availability check is requested for it.
 */
package ru.calvovel.android.auth.core.reduce

import ru.calvovel.android.auth.core.models.AuthEffect
import ru.calvovel.android.auth.core.models.msg.AuthMsg
import ru.calvovel.android.auth.core.models.states.AuthByPhoneState
import ru.calvovel.android.auth.core.models.states.AuthState
import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.authorization.domain.scenario.FormattedPhoneScenario
import ru.calvovel.android.authorization.models.failures.AuthInputPhoneFailure
import ru.calvovel.android.core.utils.Either

class InputPhoneMsgReducer(
    private val formattedPhoneScenario: FormattedPhoneScenario
) {
    operator fun invoke(
        state: AuthState,
        msg: AuthMsg.InputPhoneMsg
    ): Pair<AuthState, Set<AuthEffect>> {
        return when (state) {
            is AuthByPhoneState.InputPhoneNumber -> {
                when (msg) {
                    is AuthMsg.InputPhoneMsg.PhoneChanged -> {
                        // Input outside WaitingActions is dropped, so the number cannot change
                        // while its availability is being checked.
                        when (state.step) {
                            is AuthByPhoneState.InputPhoneNumber.Step.WaitingActions -> {
                                // Stores the new number and clears any earlier failure by
                                // resetting WaitingActions to null.
                                state.copy(
                                    phoneNumber = msg.phone,
                                    step = AuthByPhoneState.InputPhoneNumber.Step.WaitingActions(null)
                                ) to emptySet()
                            }

                            else -> state to emptySet()
                        }
                    }

                    is AuthMsg.InputPhoneMsg.ChangeCountry -> {
                        // ChangeCountry is accepted in every step, unlike the other two messages.
                        // The current input state, including the typed number, is kept as
                        // prevState of the selection state.
                        AuthByPhoneState.SelectionCountry(
                            country = state.country,
                            step = AuthByPhoneState.SelectionCountry.Step.Loading,
                            prevState = state,
                            sourceInternal = state.sourceInternal
                        ) to setOf(AuthEffect.LoadCountryList)
                    }

                    is AuthMsg.InputPhoneMsg.ContinueClick -> {
                        when (state.step) {
                            is AuthByPhoneState.InputPhoneNumber.Step.WaitingActions -> {
                                // validationFailure holds the whole Either from the scenario. On
                                // Right, the scenario's value (not the raw phoneNumber) goes into
                                // both authCommonType and the effect.
                                when (val validationFailure =
                                    formattedPhoneScenario(state.country, state.phoneNumber)) {
                                    is Either.Left -> {
                                        // Stays in WaitingActions with a Validation failure
                                        // wrapping the scenario's Left value, and sends no effect.
                                        state.copy(
                                            step = AuthByPhoneState.InputPhoneNumber.Step.WaitingActions(
                                                AuthInputPhoneFailure.Validation(validationFailure.value)
                                            )
                                        ) to emptySet()
                                    }

                                    is Either.Right -> {
                                        // Moves to CheckingPhoneAvailability, which blocks further
                                        // edits and repeated continue until the step changes
                                        // again.
                                        state.copy(
                                            step = AuthByPhoneState.InputPhoneNumber.Step.CheckingPhoneAvailability,
                                            authCommonType = AuthorizationCommonType.PhoneWithPassword(
                                                validationFailure.value
                                            )
                                        ) to setOf(
                                            AuthEffect.CheckPhoneAvailable(validationFailure.value)
                                        )
                                    }
                                }
                            }

                            else -> state to emptySet()
                        }
                    }
                }
            }

            else -> state to emptySet()
        }
    }
}
