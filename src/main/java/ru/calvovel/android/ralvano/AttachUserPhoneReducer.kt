/*
 * Drives the phone attach flow as a pure state machine: each call takes the current screen state
 * and one message, and returns the next state plus the set of effects the caller should run. The
 * results of those effects come back as domain messages. A number moves from input through
 * synchronous formatting, a phone availability check and an OTP availability check into
 * verification, and ends by setting the phone. Input and verification states keep a prevState so
 * back navigation and country selection can return to an earlier screen. During verification a
 * second, MFA code may be demanded; the first code is kept until that second check succeeds.
 */
package ru.calvovel.android.ralvano

import ru.calvovel.android.ralvano.AttachUserPhoneEffect.CheckOtp
import ru.calvovel.android.ralvano.AttachUserPhoneEffect.CheckPhoneAvailable
import ru.calvovel.android.ralvano.AttachUserPhoneEffect.LoadCountryList
import ru.calvovel.android.ralvano.AttachUserPhoneEffect.RequestOtp
import ru.calvovel.android.ralvano.AttachUserPhoneEffect.SetPhone
import ru.calvovel.android.ralvano.AttachUserPhoneEffect.UnhandledCase
import ru.calvovel.android.ralvano.AttachUserPhoneMsg.ConfirmPhone
import ru.calvovel.android.ralvano.AttachUserPhoneMsg.DomainMsg
import ru.calvovel.android.ralvano.AttachUserPhoneMsg.DomainMsg.CheckOtpResult
import ru.calvovel.android.ralvano.AttachUserPhoneMsg.DomainMsg.CountryLoadingResult
import ru.calvovel.android.ralvano.AttachUserPhoneMsg.DomainMsg.OtpCheckingAvailableResult
import ru.calvovel.android.ralvano.AttachUserPhoneMsg.DomainMsg.OtpSendingResult
import ru.calvovel.android.ralvano.AttachUserPhoneMsg.DomainMsg.PhoneAvailableResult
import ru.calvovel.android.ralvano.AttachUserPhoneMsg.DomainMsg.SetPhoneResult
import ru.calvovel.android.ralvano.AttachUserPhoneMsg.DontShowClick
import ru.calvovel.android.ralvano.AttachUserPhoneMsg.InputPhone
import ru.calvovel.android.ralvano.AttachUserPhoneMsg.InputPhone.ChangeCountry
import ru.calvovel.android.ralvano.AttachUserPhoneMsg.InputPhone.ContinueClick
import ru.calvovel.android.ralvano.AttachUserPhoneMsg.InputPhone.PhoneChanged
import ru.calvovel.android.ralvano.AttachUserPhoneMsg.LaterClick
import ru.calvovel.android.ralvano.AttachUserPhoneMsg.OpenPrevScreen
import ru.calvovel.android.ralvano.AttachUserPhoneMsg.Start
import ru.calvovel.android.ralvano.AttachUserPhoneMsg.VerifyOtp
import ru.calvovel.android.ralvano.AttachUserPhoneMsg.VerifyOtp.EditMail
import ru.calvovel.android.ralvano.AttachUserPhoneMsg.VerifyOtp.SendOtpAgain
import ru.calvovel.android.ralvano.AttachUserPhoneState.InputPhoneNumber
import ru.calvovel.android.ralvano.AttachUserPhoneState.InputPhoneNumber.Failure.PhoneIsNotAvailable
import ru.calvovel.android.authorization.domain.RequestOtpInfo
import ru.calvovel.android.authorization.domain.scenario.FormattedPhoneScenario
import ru.calvovel.android.authorization.domain.scenario.OtpCheckingResult
import ru.calvovel.android.authorization.domain.usecase.AuthSecondsLeftUseCase
import ru.calvovel.android.authorization.domain.usecase.PhoneValidationFailure
import ru.calvovel.android.authorization.domain.usecase.SetPhoneFailure
import ru.calvovel.android.authorization.domain.usecase.auth.AuthRequestOtpFailure
import ru.calvovel.android.authorization.domain.usecase.auth.CheckPhoneFailure
import ru.calvovel.android.core.models.auth.AttachProcessType
import ru.calvovel.android.core.models.auth.OtpMfaType
import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.core.models.auth.UserPhoneNumber
import ru.calvovel.android.core.models.auth.VerifyMfaFlow
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.Either.Left
import ru.calvovel.android.core.utils.Either.Right
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.tea.Reducer

/**
 * Holds no mutable state of its own and only calls its two collaborators synchronously. The
 * scenario turns a country and a raw number into a formatted UserPhoneNumber or a validation
 * failure. The seconds-left use case decides whether a new OTP may already be requested.
 */
class AttachUserPhoneReducer(
    private val formattedPhoneScenario: FormattedPhoneScenario,
    private val secondsLeftUseCase: AuthSecondsLeftUseCase
) : Reducer<AttachUserPhoneState, AttachUserPhoneMsg, AttachUserPhoneEffect> {

    /**
     * Maps the outcome of an OTP availability check to either a request failure or a fresh
     * VerifyOtp state. NotAvailable becomes UnsupportedOtpCountry with no data, so callers handle
     * it like any country rejection. The given state becomes prevState of the new screen, so
     * callers pass a copy reset to waiting; going back then lands on an idle screen.
     */
    private fun OtpCheckingResult.toVerifyOtpState(
        state: AttachUserPhoneState,
        number: UserPhoneNumber
    ): Either<AuthRequestOtpFailure, AttachUserPhoneState> =
        when(this) {
            is OtpCheckingResult.Failure -> Left(failure)
            is OtpCheckingResult.NotAvailable -> Left(AuthRequestOtpFailure.UnsupportedOtpCountry(null))
            is OtpCheckingResult.Available -> {
                // Starts verification with no typed code and no error, and takes the otp id from
                // the Available result. The server's send time and retry delay become the resend
                // timer. verifyMfaFlow is not set here, so the non-MFA path applies first.
                Right(
                    AttachUserPhoneState.VerifyOtp(
                        enteredCode = "",
                        textState = "",
                        userAuthLogin = UserAuthLogin.Phone(number),
                        requestOtpInfo = RequestOtpInfo(
                            timeOfLastOtpSend = currentTime,
                            secondsBeforeSendNewOtp = retryAfter
                        ),
                        otpId = otpId,
                        step = AttachUserPhoneState.VerifyOtp.Step.WaitingActions(null),
                        prevState = state,
                        attachProcessType = state.attachProcessType,
                    )
                )
            }
        }

    /**
     * Every branch returns a pair, with an empty effect set when nothing has to run. Most messages
     * arriving in a state or step that does not expect them leave the state unchanged and emit
     * UnhandledCase carrying that state and message. VerifyOtp messages outside the verify screen,
     * EditMail, early resends and back navigation are instead dropped without any effect.
     */
    override fun invoke(
        state: AttachUserPhoneState,
        msg: AttachUserPhoneMsg
    ): Pair<AttachUserPhoneState, Set<AttachUserPhoneEffect>> =

        when (msg) {
            is Start -> {
                // The start message picks the first screen from two facts: whether a number is
                // already known and whether the user asked to change it.
                when {
                    // A known number plus a change request opens an empty input in Change mode.
                    // The known number is not prefilled, and the country defaults to RU.
                    msg.userPhoneNumber != null && msg.isNumberChange -> {
                        AttachUserPhoneState.InputPhoneNumber(
                            country = "RU",
                            phoneNumber = "",
                            step = AttachUserPhoneState.InputPhoneNumber.Step.WaitingActions(null),
                            attachProcessType = AttachProcessType.Change,
                        ) to emptySet()
                    }

                    // A known number without a change request goes straight to confirming that
                    // number, keeping the incoming state as prevState.
                    msg.userPhoneNumber != null -> {
                        AttachUserPhoneState.ConfirmNumber(
                            phoneNumber = msg.userPhoneNumber,
                            step = AttachUserPhoneState.ConfirmNumber.Step.WaitingActions(null),
                            attachProcessType = AttachProcessType.Confirmation,
                            prevState = state,
                        ) to emptySet()
                    }

                    else -> {
                        // With no known number the flow opens an empty input in Add mode with
                        // country RU; isNumberChange has no influence on this branch.
                        AttachUserPhoneState.InputPhoneNumber(
                            country = "RU",
                            phoneNumber = "",
                            step = AttachUserPhoneState.InputPhoneNumber.Step.WaitingActions(null),
                            attachProcessType = AttachProcessType.Add,
                        ) to emptySet()
                    }
                }
            }
            is LaterClick, is DontShowClick -> {
                // Both dismiss actions end the flow unsuccessfully from any state, with no number,
                // and keep the current state as prevState of the terminal state.
                AttachUserPhoneState.Terminal(
                    success = false,
                    userPhoneNumber = null,
                    prevState = state
                ) to emptySet()
            }
            is InputPhone -> {
                // Input messages only apply to the input screen; on any other screen they are
                // reported as unhandled.
                when (state) {
                    is AttachUserPhoneState.InputPhoneNumber -> {
                        when (msg) {
                            is PhoneChanged -> {
                                // Typing is accepted only while waiting for actions. During an
                                // availability check or an OTP request the edit is refused, so the
                                // number being checked cannot change underneath the pending
                                // result.
                                when (state.step) {
                                    is AttachUserPhoneState.InputPhoneNumber.Step.WaitingActions -> {
                                        // Stores the raw text and clears any previous failure, so
                                        // an error disappears as soon as the user edits the
                                        // number.
                                        state.copy(
                                            phoneNumber = msg.phone,
                                            step = AttachUserPhoneState.InputPhoneNumber.Step.WaitingActions(null)
                                        ) to emptySet()
                                    }
                                    else -> {
                                        state to setOf(UnhandledCase(state, msg))
                                    }
                                }
                            }
                            ContinueClick -> {
                                // Continue only acts while waiting. A second tap during
                                // CheckingPhoneAvailability or RequestingOtp is reported as
                                // unhandled instead of starting another check.
                                when (state.step) {
                                    is AttachUserPhoneState.InputPhoneNumber.Step.WaitingActions -> {
                                        // Formatting runs inline. A failure stays on the screen as
                                        // a Validation failure with no effect. A formatted number
                                        // moves the step to CheckingPhoneAvailability and emits
                                        // CheckPhoneAvailable for that same number. The formatted
                                        // number lives in the step because later results read it
                                        // from there, not from the raw text.
                                        formattedPhoneScenario.invoke(
                                            country = state.country,
                                            phoneNumber = state.phoneNumber
                                        ).fold(
                                            ifLeft = { failure ->
                                                state.copy(
                                                    step = AttachUserPhoneState.InputPhoneNumber.Step.WaitingActions(
                                                        InputPhoneNumber.Failure.Validation(failure)
                                                    )
                                                ) to emptySet()
                                            },
                                            ifRight = { userPhoneNumber ->
                                                state.copy(
                                                    step = AttachUserPhoneState.InputPhoneNumber.Step.CheckingPhoneAvailability(
                                                        phoneNumber = userPhoneNumber
                                                    )
                                                ) to setOf(
                                                    CheckPhoneAvailable(
                                                        phoneNumber = userPhoneNumber
                                                    )
                                                )
                                            }
                                        )
                                    }
                                    else -> {
                                        state to setOf(UnhandledCase(state, msg))
                                    }
                                }
                            }
                            // Country selection is allowed from any input step and keeps the input
                            // state, reset to waiting, as prevState so selecting a country can return to it.
                            ChangeCountry -> {
                                // The selection screen starts in Loading, and LoadCountryList is
                                // emitted so CountryLoadingResult can fill it. attachProcessType
                                // is copied across so the mode survives the round trip.
                                AttachUserPhoneState.SelectionCountry(
                                    country = state.country,
                                    step = AttachUserPhoneState.SelectionCountry.Step.Loading,
                                    prevState = state.copy(
                                        step = AttachUserPhoneState.InputPhoneNumber.Step.WaitingActions(null)
                                    ),
                                    attachProcessType = state.attachProcessType
                                ) to setOf(LoadCountryList)
                            }
                        }
                    }
                    else -> {
                        state to setOf(UnhandledCase(state, msg))
                    }
                }
            }
            is VerifyOtp -> {
                // Verify messages are only meaningful on the verify screen. In any other state
                // they are ignored without an UnhandledCase effect.
                when(state) {
                    is AttachUserPhoneState.VerifyOtp -> {
                        when(msg) {
                            is VerifyOtp.OtpEntered -> {
                                // Code input is taken only while waiting. During Loading, further
                                // input is reported as unhandled and the submitted code stays as
                                // it was.
                                when (state.step) {
                                    is AttachUserPhoneState.VerifyOtp.Step.WaitingActions -> {
                                        // A code counts as complete at exactly four characters;
                                        // any other length only updates the field. For example
                                        // "12" keeps waiting with textState "12", while "1234" is
                                        // submitted.
                                        if (msg.code.length == 4) {
                                            // Submitting switches to Loading so further input and
                                            // resends are held back until a result arrives, and
                                            // mirrors the code in textState.
                                            state.copy(
                                                step = AttachUserPhoneState.VerifyOtp.Step.Loading,
                                                textState = msg.code,
                                                enteredCode = if (state.verifyMfaFlow == null) {
                                                    // Without an MFA flow the typed code is the phone
                                                    // code, and it is remembered for the SetPhone that
                                                    // follows a second-factor check.
                                                    msg.code
                                                } else {
                                                    // With an MFA flow the typed code is the second
                                                    // factor, so the earlier phone code is kept; the new
                                                    // code is stored only if none was. Example: phone
                                                    // code 1234 is stored and mail code 5678 is typed.
                                                    // enteredCode stays 1234, and 5678 goes only into
                                                    // CheckOtp.
                                                    state.enteredCode ?: msg.code
                                                }
                                            ) to setOf(
                                                if (state.verifyMfaFlow != null) {
                                                    // In MFA mode the code is checked against the flow's
                                                    // own otp id. SetPhone is sent later, by
                                                    // CheckOtpResult, with the stored phone code.
                                                    CheckOtp(
                                                        otpId = state.verifyMfaFlow.otpId,
                                                        code = msg.code
                                                    )
                                                } else {
                                                    // Without MFA the code goes straight to SetPhone
                                                    // with the otp id from the phone OTP request.
                                                    SetPhone(
                                                        otpId = state.otpId,
                                                        code = msg.code
                                                    )
                                                }
                                            )
                                        } else {
                                            // An incomplete code also clears any shown failure,
                                            // because the step is reset to waiting without an
                                            // error.
                                            state.copy(
                                                step = AttachUserPhoneState.VerifyOtp.Step.WaitingActions(null),
                                                textState = msg.code
                                            ) to emptySet()
                                        }
                                    }
                                    else -> {
                                        state to setOf(
                                            UnhandledCase(
                                                state = state,
                                                msg = msg
                                            )
                                        )
                                    }
                                }
                            }
                            is SendOtpAgain -> {
                                // A resend is allowed only when the use case reports no seconds
                                // left, based on the last send time and delay stored in
                                // requestOtpInfo. It is also refused while a request is already
                                // loading.
                                if (secondsLeftUseCase.invoke(
                                        timerStartTime = state.requestOtpInfo.timeOfLastOtpSend,
                                        waitSeconds = state.requestOtpInfo.secondsBeforeSendNewOtp
                                    ) <= 0 && state.step !is AttachUserPhoneState.VerifyOtp.Step.Loading
                                ) {
                                    // The OTP goes to the MFA login when a flow is active, so a
                                    // resend during mail or phone MFA targets that channel rather
                                    // than the number being attached. OtpSendingResult later ends
                                    // the Loading step.
                                    state.copy(
                                        step = AttachUserPhoneState.VerifyOtp.Step.Loading,
                                    ) to setOf(
                                        RequestOtp(
                                            userAuthLogin = state.verifyMfaFlow?.userAuthLogin
                                                ?: state.userAuthLogin
                                        )
                                    )
                                } else {
                                    // A resend that is too early or comes during Loading changes
                                    // nothing and is not reported, so repeated taps have no
                                    // effect.
                                    state to emptySet()
                                }
                            }
                            is EditMail -> {
                                // Editing the mail has no effect in this reducer.
                                state to emptySet()
                            }
                        }
                    }
                    else -> {
                        state to emptySet()
                    }
                }
            }

            is AttachUserPhoneMsg.ConfirmPhone -> {
                // Confirmation actions only apply on the confirm screen; elsewhere they are
                // reported as unhandled.
                when (state) {
                    is AttachUserPhoneState.ConfirmNumber -> {
                        when (msg) {
                            is ConfirmPhone.Continue -> {
                                // Continue asks whether an OTP can be sent to the shown number. It
                                // marks the step RequestingOtp, which is the only step in which
                                // OtpCheckingAvailableResult is accepted. isConfirmation is true
                                // on every CheckOtpAvailable this reducer emits.
                                state.copy(step = AttachUserPhoneState.ConfirmNumber.Step.RequestingOtp) to
                                    setOf(
                                        AttachUserPhoneEffect.CheckOtpAvailable(
                                            phoneNumber = state.phoneNumber,
                                            isConfirmation = true
                                        )
                                    )
                            }
                            is ConfirmPhone.Edit -> {
                                // Editing leaves the confirm screen for an empty input in Change
                                // mode, preselecting the country of the shown number. The new
                                // input state has no prevState link back to the confirm screen.
                                AttachUserPhoneState.InputPhoneNumber(
                                    country = state.phoneNumber.country,
                                    phoneNumber = "",
                                    step = AttachUserPhoneState.InputPhoneNumber.Step.WaitingActions(null),
                                    attachProcessType = AttachProcessType.Change,
                                ) to emptySet()
                            }
                        }

                    }
                    else -> {
                        state to setOf(
                            UnhandledCase(
                                state = state,
                                msg = msg
                            )
                        )
                    }
                }
            }

            is AttachUserPhoneMsg.CloseClick -> {
                // Closing ends the flow unsuccessfully, like the dismiss actions. Unlike the
                // successful end, no attachProcessType is given to the terminal state here.
                AttachUserPhoneState.Terminal(
                    success = false,
                    userPhoneNumber = null,
                    prevState = state
                ) to emptySet()
            }
            is OpenPrevScreen -> {
                // Back navigation returns to a stored previous screen only from verification
                // without MFA and from country selection. Input, confirm, terminal and None states
                // return themselves unchanged, so the message has no effect there.
                val newState = when(state) {
                    is AttachUserPhoneState.InputPhoneNumber,
                    is AttachUserPhoneState.ConfirmNumber -> {
                        state
                    }
                    is AttachUserPhoneState.VerifyOtp -> {
                        // Going back is refused while an MFA flow is active. Without one,
                        // prevState is the input or confirm screen from which verification was
                        // started by toVerifyOtpState.
                        if (state.verifyMfaFlow != null) state
                        else state.prevState
                    }
                    is AttachUserPhoneState.SelectionCountry -> state.prevState
                    is AttachUserPhoneState.Terminal -> state
                    is AttachUserPhoneState.None -> state
                }
                newState to emptySet()
            }
            is AttachUserPhoneMsg.SelectCountry -> {
                when(state) {
                    is AttachUserPhoneState.SelectionCountry -> {
                        when(msg) {
                            is AttachUserPhoneMsg.SelectCountry.CountryChanged -> {
                                // Picking a country returns to the stored input screen, which was
                                // already reset to waiting. Only the country is replaced, and the
                                // typed number is kept.
                                state.prevState.copy(
                                    country = msg.country.countryCode
                                ) to emptySet()
                            }
                        }
                    }
                    else -> {
                        state to setOf(UnhandledCase(state, msg))
                    }
                }
            }
            is DomainMsg -> {
                // Domain messages carry the results of earlier effects. Each is applied only to
                // the state that requested it; anywhere else it is reported as unhandled.
                when(msg) {
                    is CheckOtpResult -> {
                        when(state) {
                            is AttachUserPhoneState.VerifyOtp -> {
                                // A failed second-factor check stays on the screen with a Request
                                // failure, so the user can retry. On success the state keeps its
                                // Loading step and SetPhone is emitted with the original otp id
                                // and the phone code saved at first submission. This completes the
                                // attach that the MFA demand interrupted.
                                msg.response.fold(
                                    ifLeft = { failure ->
                                        state.copy(
                                            step = AttachUserPhoneState.VerifyOtp.Step.WaitingActions(
                                                failure = AttachUserPhoneState.VerifyOtp.Failure.Request(failure)
                                            )
                                        ) to emptySet()
                                    },
                                    ifRight = {
                                        state to setOf(AttachUserPhoneEffect.SetPhone(
                                            otpId = state.otpId,
                                            code = state.enteredCode
                                        ))
                                    }
                                )
                            }
                            else -> {
                                state to setOf(UnhandledCase(state, msg))
                            }
                        }
                    }
                    is CountryLoadingResult -> {
                        when(state) {
                            is AttachUserPhoneState.SelectionCountry -> {
                                // A failed load keeps the selection screen with a Failure step. A
                                // loaded list moves it to WaitingSelect with that list.
                                state.copy(
                                    step = msg.result.fold(
                                        ifLeft = { failure ->
                                            AttachUserPhoneState.SelectionCountry.Step.Failure(failure)
                                        },
                                        ifRight = { list ->
                                            AttachUserPhoneState.SelectionCountry.Step.WaitingSelect(list)
                                        }
                                    )
                                ) to emptySet()
                            }
                            else -> {
                                state to setOf(UnhandledCase(state, msg))
                            }
                        }
                    }
                    is OtpSendingResult -> {
                        // After the fold, requestOtpInfo is overwritten from the message's time
                        // and retry delay. That copy applies to both outcomes, so the resend
                        // countdown restarts even when sending failed.
                        when(state) {
                            is AttachUserPhoneState.VerifyOtp -> {
                                // Either outcome ends Loading: a failure returns to waiting with a
                                // Request failure, and a new otp id returns to waiting without an
                                // error.
                                msg.response.fold(
                                    ifLeft = { failure ->
                                        state.copy(
                                            step = AttachUserPhoneState.VerifyOtp.Step.WaitingActions(
                                                AttachUserPhoneState.VerifyOtp.Failure.Request(failure)
                                            )
                                        )
                                    },
                                    ifRight = { newOtpId ->
                                        state.copy(
                                            // While an MFA flow is active the original otp id is kept
                                            otpId = if (state.verifyMfaFlow != null) {
                                                // The new id only fills the field if none was
                                                // stored, because the final SetPhone after MFA must
                                                // still use the phone OTP's id.
                                                state.otpId ?: newOtpId
                                            } else {
                                                // Without MFA the resent OTP replaces the id, so the
                                                // next SetPhone uses the latest code sent.
                                                newOtpId
                                            },
                                            step = AttachUserPhoneState.VerifyOtp.Step.WaitingActions(null),
                                            verifyMfaFlow = when (val flow = state.verifyMfaFlow) {
                                                is VerifyMfaFlow.ByPhone -> flow.copy(otpId = newOtpId)
                                                is VerifyMfaFlow.ByMail -> flow.copy(otpId = newOtpId)
                                                // With a flow active, the new id goes into the flow,
                                                // so CheckOtp checks the freshly sent second-factor
                                                // code. Without a flow there is nothing to update.
                                                null -> null
                                            }
                                        )
                                    }
                                ).copy(
                                    requestOtpInfo = RequestOtpInfo(
                                        timeOfLastOtpSend = msg.currentTime,
                                        secondsBeforeSendNewOtp = msg.retryAfter
                                    )
                                ) to emptySet()
                            }
                            else -> {
                                state to setOf(UnhandledCase(state, msg))
                            }
                        }
                    }
                    is OtpCheckingAvailableResult -> {
                        // The OTP availability answer is accepted from the input screen and from
                        // the confirm screen, each only while its step is RequestingOtp.
                        when (state) {
                            is AttachUserPhoneState.InputPhoneNumber -> {
                                // The step check also smart-casts state.step so its phoneNumber
                                // can be read. The verified number comes from the step, not from
                                // the raw text field.
                                if (state.step is AttachUserPhoneState.InputPhoneNumber.Step.RequestingOtp) {
                                    // The input state passed on is reset to waiting, so going back
                                    // from verification shows an idle input screen that still
                                    // holds the typed number.
                                    msg.result.toVerifyOtpState(
                                        state = state.copy(
                                            step = AttachUserPhoneState.InputPhoneNumber.Step.WaitingActions(null)
                                        ),
                                        number = state.step.phoneNumber
                                    ).fold(
                                        ifLeft = { failure ->
                                            when(failure) {
                                                is AuthRequestOtpFailure.Network -> {
                                                    // Each request failure maps to its own input
                                                    // failure. A network error keeps its cause, too many
                                                    // requests keeps the retry delay, and captcha
                                                    // carries no data. The input screen stays waiting,
                                                    // so the user can press Continue again.
                                                    state.copy(
                                                        step = AttachUserPhoneState.InputPhoneNumber.Step.WaitingActions(
                                                            InputPhoneNumber.Failure.Network(failure.networkFailure)
                                                        )
                                                    ) to emptySet()
                                                }
                                                is AuthRequestOtpFailure.TooManyRequests -> {
                                                    state.copy(
                                                        step = AttachUserPhoneState.InputPhoneNumber.Step.WaitingActions(
                                                            InputPhoneNumber.Failure.TooManyRequests(failure.retryAfter)
                                                        )
                                                    ) to emptySet()
                                                }
                                                is AuthRequestOtpFailure.CaptchaRequired -> {
                                                    state.copy(
                                                        step = AttachUserPhoneState.InputPhoneNumber.Step.WaitingActions(
                                                            InputPhoneNumber.Failure.CaptchaRequired
                                                        )
                                                    ) to emptySet()
                                                }
                                                is AuthRequestOtpFailure.UnsupportedOtpCountry -> {
                                                    // Shown as WrongRegion. This also covers an OTP that
                                                    // is not available for the number, because
                                                    // toVerifyOtpState turns NotAvailable into
                                                    // UnsupportedOtpCountry.
                                                    state.copy(
                                                        step = AttachUserPhoneState.InputPhoneNumber.Step.WaitingActions(
                                                            InputPhoneNumber.Failure.WrongRegion
                                                        )
                                                    ) to emptySet()
                                                }
                                            }
                                        },
                                        ifRight = { newState ->
                                            newState to emptySet()
                                        }
                                    )
                                } else {
                                    state to setOf(UnhandledCase(state, msg))
                                }
                            }
                            is AttachUserPhoneState.ConfirmNumber -> {
                                // The confirm screen follows the same path but keeps the request
                                // failure unchanged in its waiting step instead of mapping it to
                                // an input failure.
                                if (state.step is AttachUserPhoneState.ConfirmNumber.Step.RequestingOtp) {
                                    msg.result.toVerifyOtpState(
                                        state = state.copy(
                                            step = AttachUserPhoneState.ConfirmNumber.Step.WaitingActions(null)
                                        ),
                                        number = state.phoneNumber
                                    ).fold(
                                        ifLeft = { failure ->
                                            state.copy(
                                                step = AttachUserPhoneState.ConfirmNumber.Step.WaitingActions(
                                                    failure = failure
                                                )
                                            ) to emptySet()
                                        },
                                        ifRight = { newState ->
                                            newState to emptySet()
                                        }
                                    )
                                }  else {
                                    state to setOf(UnhandledCase(state, msg))
                                }
                            }
                            else -> {
                                // An availability answer reaching any other screen is reported as
                                // unhandled.
                                state to setOf(UnhandledCase(state, msg))
                            }
                        }
                    }
                    is PhoneAvailableResult -> {
                        when(state) {
                            is AttachUserPhoneState.InputPhoneNumber -> {
                                val result = msg.result
                                // An availability failure is handled in any input step, and every
                                // failure returns the screen to waiting.
                                when(result) {
                                    is Left -> {
                                        state.copy(
                                            step = AttachUserPhoneState.InputPhoneNumber.Step.WaitingActions(
                                                failure = when(val right = result.value) {
                                                    // An invalid number from the check is shown as the
                                                    // same WrongPhone validation failure that local
                                                    // formatting would produce.
                                                    CheckPhoneFailure.InvalidPhoneNumber -> {
                                                        InputPhoneNumber.Failure.Validation(
                                                            failure = PhoneValidationFailure.WrongPhone
                                                        )
                                                    }
                                                    is CheckPhoneFailure.Network -> {
                                                        // A network error keeps its cause for display.
                                                        InputPhoneNumber.Failure.Network(
                                                            networkFailure = right.failure
                                                        )
                                                    }
                                                }
                                            )
                                        ) to emptySet()
                                    }
                                    is Right -> {
                                        val available = result.value
                                        // A positive or negative answer is acted on only while the
                                        // check is still pending. In any other step a late answer
                                        // is reported as unhandled.
                                        if (state.step is AttachUserPhoneState.InputPhoneNumber.Step.CheckingPhoneAvailability) {
                                            // A number counts as usable when it is free, or when
                                            // msg.isCurrentPhoneTheSame is true. Re-entering the
                                            // number already on the account therefore does not
                                            // fail as taken; otherwise PhoneIsNotAvailable is
                                            // shown.
                                            if (available || msg.isCurrentPhoneTheSame) {
                                                // The next step depends on the mode chosen at start
                                                // or by editing from the confirm screen.
                                                when(state.attachProcessType) {
                                                    // Confirmation, like Change below, requests OTP
                                                    // availability directly and waits in RequestingOtp
                                                    // for OtpCheckingAvailableResult.
                                                    AttachProcessType.Confirmation -> {

                                                        state.copy(
                                                            step = AttachUserPhoneState.InputPhoneNumber.Step.RequestingOtp(
                                                                phoneNumber = state.step.phoneNumber
                                                            )
                                                        ) to setOf(
                                                            AttachUserPhoneEffect.CheckOtpAvailable(
                                                                phoneNumber = state.step.phoneNumber,
                                                                isConfirmation = true
                                                            )
                                                        )
                                                    }
                                                    AttachProcessType.Add -> {
                                                        // Add first shows the number for confirmation,
                                                        // keeping the checking input state as prevState;
                                                        // Continue there then requests the OTP.
                                                        AttachUserPhoneState.ConfirmNumber(
                                                            phoneNumber = state.step.phoneNumber,
                                                            step = AttachUserPhoneState.ConfirmNumber.Step.WaitingActions(null),
                                                            attachProcessType = state.attachProcessType,
                                                            prevState = state,
                                                        ) to emptySet()
                                                    }
                                                    AttachProcessType.Change -> {
                                                        // Change skips the confirm screen because the user
                                                        // has just typed the new number.
                                                        state.copy(
                                                            step = AttachUserPhoneState.InputPhoneNumber.Step.RequestingOtp(
                                                                phoneNumber = state.step.phoneNumber
                                                            )
                                                        ) to setOf(
                                                            AttachUserPhoneEffect.CheckOtpAvailable(
                                                                phoneNumber = state.step.phoneNumber,
                                                                isConfirmation = true
                                                            )
                                                        )
                                                    }
                                                }

                                            } else {
                                                state.copy(
                                                    step = AttachUserPhoneState.InputPhoneNumber.Step.WaitingActions(
                                                        failure = PhoneIsNotAvailable
                                                    )
                                                ) to emptySet()
                                            }
                                        } else {
                                            state to setOf(UnhandledCase(state, msg))
                                        }
                                    }
                                }
                            }
                            else -> {
                                state to setOf(UnhandledCase(state, msg))
                            }
                        }
                    }

                    is SetPhoneResult -> {
                        when(state) {
                            is AttachUserPhoneState.VerifyOtp -> {
                                // SetPhone outcomes: success ends the flow, a ConfirmMfa failure
                                // turns this screen into a second-factor step, and any other
                                // failure is shown as a Checking failure.
                                when(val assN = msg.response) {
                                    is Left -> {
                                        when(val failure = assN.value) {
                                            is SetPhoneFailure.ConfirmMfa -> {
                                                when(failure.type) {
                                                    // An MFA demand clears the typed text, zeroes both
                                                    // resend timer fields and returns to waiting. It
                                                    // records where the second code was sent and its otp
                                                    // id, while otpId and enteredCode of the phone step
                                                    // stay for the final SetPhone.
                                                    OtpMfaType.Mail -> {
                                                        // Mail MFA targets the login or mail address
                                                        // supplied by the failure.
                                                        state.copy(
                                                            textState = "",
                                                            requestOtpInfo = RequestOtpInfo(
                                                                timeOfLastOtpSend = 0L,
                                                                secondsBeforeSendNewOtp = 0
                                                            ),
                                                            step = AttachUserPhoneState.VerifyOtp.Step.WaitingActions(null),
                                                            verifyMfaFlow = VerifyMfaFlow.ByMail(
                                                                userAuthLogin = UserAuthLogin.LoginOrMail(failure.address),
                                                                otpId = failure.otpId
                                                            )
                                                        ) to emptySet()
                                                    }
                                                    OtpMfaType.Phone -> {
                                                        // The phone for phone MFA comes from the message. If
                                                        // it is null, a UserPhoneNumber with empty strings
                                                        // and country code -1 is used, so the flow still has
                                                        // a login to resend to.
                                                        val phone = msg.phoneNumber ?: UserPhoneNumber(
                                                            formatted = "",
                                                            countryCode = -1,
                                                            nationalNumber = "",
                                                            country = "",
                                                        )

                                                        state.copy(
                                                            textState = "",
                                                            requestOtpInfo = RequestOtpInfo(
                                                                timeOfLastOtpSend = 0L,
                                                                secondsBeforeSendNewOtp = 0
                                                            ),
                                                            step = AttachUserPhoneState.VerifyOtp.Step.WaitingActions(null),
                                                            verifyMfaFlow = VerifyMfaFlow.ByPhone(
                                                                userAuthLogin = UserAuthLogin.Phone(phone),
                                                                otpId = failure.otpId
                                                            )
                                                        ) to emptySet()
                                                    }
                                                    // An unknown MFA type only resets the text and timer
                                                    // and clears any flow. The next four-character code
                                                    // is therefore sent with SetPhone again.
                                                    OtpMfaType.Unknown -> {
                                                        state.copy(
                                                            textState = "",
                                                            requestOtpInfo = RequestOtpInfo(
                                                                timeOfLastOtpSend = 0L,
                                                                secondsBeforeSendNewOtp = 0
                                                            ),
                                                            step = AttachUserPhoneState.VerifyOtp.Step.WaitingActions(null),
                                                            verifyMfaFlow = null
                                                        ) to emptySet()
                                                    }
                                                }
                                            }
                                            else -> {
                                                // Other failures stop Loading and show the failure,
                                                // letting the user type another code.
                                                state.copy(
                                                    step = AttachUserPhoneState.VerifyOtp.Step.WaitingActions(
                                                        AttachUserPhoneState.VerifyOtp.Failure.Checking(failure)
                                                    )
                                                ) to emptySet()
                                            }
                                        }
                                    }
                                    is Right -> {
                                        // The success value is read through rightOrNull and
                                        // formatted again from its country code and phone number.
                                        // If formatting fails, number is null and the terminal
                                        // state still reports success.
                                        val number = msg.response.rightOrNull()?.let {
                                            formattedPhoneScenario.invoke(it.countryCode, it.phoneNumber)?.rightOrNull()
                                        }
                                        // Unlike the dismiss and close paths, this terminal state
                                        // carries the attach mode.
                                        AttachUserPhoneState.Terminal(
                                            success = true,
                                            userPhoneNumber = number,
                                            prevState = state,
                                            attachProcessType = state.attachProcessType
                                        ) to emptySet()
                                    }
                                }
                            }
                            else -> {
                                // A SetPhone result outside verification is reported as unhandled.
                                state to setOf(UnhandledCase(state, msg))
                            }
                        }
                    }
                }
            }
        }
}
