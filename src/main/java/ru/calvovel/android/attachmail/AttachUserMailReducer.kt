/*
 * Maps each message and the current state of the email attach, change or confirm flow to a new
 * state plus a set of effects for the reducer runtime to run. Effect results come back as
 * DomainMsg messages. Start picks one of three screens: an input form, a confirm-this-address
 * screen, or OTP entry. A typed address is validated, checked for availability and sent an OTP,
 * and the OTP result opens the VerifyOtp state. A correct code leads to SetMail, which ends in
 * Terminal unless the server first asks for a second factor through a VerifyMfaFlow. Earlier
 * states are kept in prevState so that back navigation can restore them.
 */
package ru.calvovel.android.attachmail

import ru.calvovel.android.attachmail.scenario.ValidateMailScenario
import ru.calvovel.android.authorization.domain.RequestOtpInfo
import ru.calvovel.android.authorization.domain.scenario.SetMailFailure
import ru.calvovel.android.authorization.domain.usecase.AuthSecondsLeftUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.AuthRequestOtpFailure
import ru.calvovel.android.core.models.auth.AttachProcessType
import ru.calvovel.android.core.models.auth.OtpMfaType
import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.core.models.auth.UserPhoneNumber
import ru.calvovel.android.core.models.auth.VerifyMfaFlow
import ru.calvovel.android.core.utils.Either
import ru.calvovel.tea.Reducer

/**
 * The reducer is pure apart from two synchronous calls. validateMailScenario checks typed text
 * before any network effect is emitted. secondsLeftUseCase decides whether an OTP resend is still
 * throttled.
 */
class AttachUserMailReducer(
    private val secondsLeftUseCase: AuthSecondsLeftUseCase,
    private val validateMailScenario: ValidateMailScenario,
) : Reducer<AttachUserMailState, AttachUserMailMsg, AttachUserMailEffect> {

    /**
     * The reducer dispatches first on the message type and then on the state. A message that
     * arrives in a state that does not expect it keeps the state unchanged and emits
     * UnhandledCase. CheckOtpResult is the exception: it is dropped silently.
     */
    override fun invoke(
        state: AttachUserMailState,
        msg: AttachUserMailMsg,
    ): Pair<AttachUserMailState, Set<AttachUserMailEffect>> {
        return when (msg) {
            is AttachUserMailMsg.Start -> when {
                // Start branches are tried in order, and only the first two look at
                // attachProcessType. With a non-empty mail and Confirmation, the flow skips the
                // confirm screen and asks for an OTP at once.
                !msg.mail.isNullOrEmpty() && msg.attachProcessType == AttachProcessType.Confirmation -> {
                    // The otpId is empty and the resend info is zeroed here. Both are filled in
                    // later by OtpSendingResult in the VerifyOtp branch. The step stays
                    // RequestingOtp until that result arrives.
                    AttachUserMailState.VerifyOtp(
                        code = "",
                        enteredCode = "",
                        email = msg.mail,
                        userAuthLogin = UserAuthLogin.LoginOrMail(msg.mail),
                        requestOtpInfo = RequestOtpInfo(timeOfLastOtpSend = 0L, secondsBeforeSendNewOtp = 0),
                        otpId = "",
                        step = AttachUserMailState.VerifyOtp.Step.RequestingOtp,
                        prevState = state,
                        isMailNotConfirmedAndDisagreed = true,
                        true,
                        mailSubscriptionsAllowed = false,
                        sourceInternal = msg.sourceInternal,
                        verifyMfaFlow = null,
                        attachProcessType = msg.attachProcessType,
                    ).toPair(AttachUserMailEffect.RequestOtp(UserAuthLogin.LoginOrMail(msg.mail)))
                }

                // For Change, the known address is not prefilled: mail starts empty and the Edit
                // flow is used. prevState stores the state that was current when Start arrived, so
                // back returns there.
                !msg.mail.isNullOrEmpty() && msg.attachProcessType == AttachProcessType.Change -> {
                    AttachUserMailState.InputMail(
                        mail = "",
                        step = AttachUserMailState.InputMail.Step.WaitingActions(null),
                        sourceInternal = msg.sourceInternal,
                        attachProcessType = msg.attachProcessType,
                        isPasswordChange = msg.isPasswordChange,
                        prevState = state,
                        inputMailFlow = AttachUserMailState.InputMail.InputMailFlow.Edit,
                        mailSubscriptionsAllowed = false,
                    ).toPair()
                }

                // Any other process type with a known mail shows the confirm screen for that exact
                // address. ConfirmMail carries no prevState, which is why back from it ends the
                // flow.
                !msg.mail.isNullOrEmpty() -> {
                    AttachUserMailState.ConfirmMail(
                        mail = msg.mail,
                        step = AttachUserMailState.ConfirmMail.Step.WaitingActions(null),
                        sourceInternal = msg.sourceInternal,
                        isPasswordChange = msg.isPasswordChange,
                        attachProcessType = msg.attachProcessType,
                    ).toPair()
                }

                else -> {
                    // A null or empty mail opens the plain input form. It uses the Input flow
                    // rather than Edit.
                    AttachUserMailState.InputMail(
                        mail = "",
                        step = AttachUserMailState.InputMail.Step.WaitingActions(null),
                        sourceInternal = msg.sourceInternal,
                        attachProcessType = msg.attachProcessType,
                        isPasswordChange = msg.isPasswordChange,
                        inputMailFlow = AttachUserMailState.InputMail.InputMailFlow.Input,
                        prevState = state,
                        mailSubscriptionsAllowed = false,
                    ).toPair()
                }
            }

            is AttachUserMailMsg.LaterClick, is AttachUserMailMsg.DontShowAgainClick -> {
                // Both messages end the flow unconfirmed and emit no effects. The caller only sees
                // Terminal with newMailConfirmed false.
                AttachUserMailState.Terminal(newMailConfirmed = false).toPair()
            }

            is AttachUserMailMsg.CloseClick -> {
                // Closing produces the same result as LaterClick.
                AttachUserMailState.Terminal(newMailConfirmed = false).toPair()
            }

            is AttachUserMailMsg.OpenPrevScreen -> {
                // Back from ConfirmMail terminates the flow, and back from InputMail restores the
                // saved state exactly as stored. From VerifyOtp, back works only while no MFA flow
                // is active; during second-factor verification the state is returned unchanged.
                // Terminal and None ignore it.
                when (state) {
                    is AttachUserMailState.ConfirmMail -> AttachUserMailState.Terminal(newMailConfirmed = false)
                    is AttachUserMailState.InputMail -> state.prevState
                    is AttachUserMailState.VerifyOtp -> state.prevState.takeIf { state.verifyMfaFlow == null } ?: state
                    is AttachUserMailState.Terminal, is AttachUserMailState.None -> state
                }.toPair()
            }

            is AttachUserMailMsg.InputLogin -> {
                // Login input is meaningful only on the input form. Every other state reports it
                // as unhandled.
                when (state) {
                    is AttachUserMailState.InputMail -> when (msg) {
                        is AttachUserMailMsg.InputLogin.LoginEntered -> {
                            (if (state.step is AttachUserMailState.InputMail.Step.WaitingActions) {
                                // Text is taken only while waiting for actions, and any earlier
                                // failure is cleared. Keystrokes during CheckingMailAvailability
                                // or RequestingOtp are dropped, so the address in flight stays
                                // equal to state.mail.
                                state.copy(
                                    mail = msg.text,
                                    step = AttachUserMailState.InputMail.Step.WaitingActions(null),
                                )
                            } else {
                                // Input is ignored while a request is in flight.
                                state
                            }).toPair()
                        }

                        is AttachUserMailMsg.InputLogin.ContinueClick -> {
                            // Validation runs on the stored text, not on text carried by the
                            // message. Left keeps the form open with a Validation failure. Right
                            // moves to CheckingMailAvailability, records the consent flag from the
                            // click and emits CheckMailAvailable. MailAvailableResult then
                            // continues the flow.
                            when (val result = validateMailScenario(state.mail)) {
                                is Either.Left -> state.copy(
                                    step = AttachUserMailState.InputMail.Step.WaitingActions(
                                        failure = AttachUserMailState.InputMail.Failure.Validation(
                                            failure = result.value,
                                        )
                                    )
                                ).toPair()

                                is Either.Right -> state.copy(
                                    step = AttachUserMailState.InputMail.Step.CheckingMailAvailability(
                                        mail = state.mail,
                                    ),
                                    mailSubscriptionsAllowed = msg.agreeProcessingPersonalData,
                                ).toPair(
                                    AttachUserMailEffect.CheckMailAvailable(email = state.mail)
                                )
                            }
                        }
                    }

                    else -> {
                        // UnhandledCase carries both the state and the message. The state itself
                        // is not changed.
                        state.toPair(AttachUserMailEffect.UnhandledCase(state, msg))
                    }
                }
            }

            is AttachUserMailMsg.VerifyOtp -> {
                // OTP messages are handled only in the VerifyOtp state.
                when (state) {
                    is AttachUserMailState.VerifyOtp -> when (msg) {
                        is AttachUserMailMsg.VerifyOtp.OtpEntered -> {
                            when {
                                // A code is submitted only while waiting and only when it has
                                // exactly four characters. For example, "12" is stored and the
                                // step stays WaitingActions, while "1234" moves the step to
                                // Loading and emits an effect.
                                state.step is AttachUserMailState.VerifyOtp.Step.WaitingActions && msg.code.length == 4 -> {
                                    val copyState = state.copy(
                                        code = msg.code,
                                        enteredCode = if (state.verifyMfaFlow == null) {
                                            msg.code
                                        } else {
                                            state.enteredCode ?: msg.code
                                        },
                                        step = AttachUserMailState.VerifyOtp.Step.Loading,
                                        mailSubscriptionsAllowed = msg.mailSubscriptionsAllowed,
                                    )
                                    // With an active MFA flow, the typed code is checked against
                                    // the MFA otpId through CheckOtp. Otherwise SetMail is sent
                                    // directly with the mail otpId. Subscriptions count as allowed
                                    // if either the message or the state allows them.
                                    copyState.toPair(
                                        state.verifyMfaFlow?.let {
                                            AttachUserMailEffect.CheckOtp(
                                                otpId = it.otpId,
                                                code = msg.code,
                                            )
                                        } ?: AttachUserMailEffect.SetMail(
                                            otpId = state.otpId,
                                            code = msg.code,
                                            mail = state.email,
                                            mailSubscriptionsAllowed = msg.mailSubscriptionsAllowed || state.mailSubscriptionsAllowed,
                                            sourceInternal = state.sourceInternal,
                                        )
                                    )
                                }

                                else -> when (state.step) {
                                    is AttachUserMailState.VerifyOtp.Step.WaitingActions -> {
                                        // Partial codes are stored and any shown failure is
                                        // cleared. No effect is emitted until four characters are
                                        // present.
                                        state.copy(
                                            code = msg.code,
                                            step = AttachUserMailState.VerifyOtp.Step.WaitingActions(null),
                                        ).toPair()
                                    }

                                    else -> {
                                        // Code input is ignored while Loading or RequestingOtp.
                                        state.toPair()
                                    }
                                }
                            }
                        }

                        is AttachUserMailMsg.VerifyOtp.SendOtpAgain -> {
                            // The remaining cooldown is derived from when the last OTP was sent
                            // and how long the server asked to wait. Both values come from the
                            // latest OtpSendingResult or from the zeroed defaults.
                            val secondsLeft = secondsLeftUseCase(
                                state.requestOtpInfo.timeOfLastOtpSend,
                                state.requestOtpInfo.secondsBeforeSendNewOtp
                            )
                            when {
                                // A resend is dropped while any cooldown remains or while a
                                // request is already loading. This keeps resends to at most one in
                                // flight.
                                secondsLeft > 0 || state.step is AttachUserMailState.VerifyOtp.Step.Loading -> {
                                    state.toPair()
                                }

                                else -> {
                                    // During MFA the resend goes to the second-factor login (phone
                                    // or mail). Otherwise it goes to the address being attached.
                                    // OtpSendingResult later returns the step to WaitingActions
                                    // and restarts the timer.
                                    state.copy(
                                        step = AttachUserMailState.VerifyOtp.Step.Loading
                                    ).toPair(
                                        AttachUserMailEffect.RequestOtp(
                                            userAuthLogin = state.verifyMfaFlow?.userAuthLogin
                                                ?: state.userAuthLogin
                                        )
                                    )
                                }
                            }
                        }

                        is AttachUserMailMsg.VerifyOtp.EditMail -> {
                            // Editing the mail from OTP entry opens an empty Edit form. The
                            // current VerifyOtp state is kept as prevState, so back returns to
                            // code entry. isPasswordChange is reset to false here.
                            AttachUserMailState.InputMail(
                                mail = "",
                                step = AttachUserMailState.InputMail.Step.WaitingActions(null),
                                sourceInternal = state.sourceInternal,
                                attachProcessType = state.attachProcessType,
                                isPasswordChange = false,
                                prevState = state,
                                inputMailFlow = AttachUserMailState.InputMail.InputMailFlow.Edit,
                                mailSubscriptionsAllowed = false,
                            ).toPair()
                        }
                    }

                    else -> {
                        state.toPair(AttachUserMailEffect.UnhandledCase(state, msg))
                    }
                }
            }

            is AttachUserMailMsg.ConfirmMail -> {
                // Confirm-screen messages are handled only in the ConfirmMail state.
                when (state) {
                    is AttachUserMailState.ConfirmMail -> when (msg) {
                        is AttachUserMailMsg.ConfirmMail.Continue -> {
                            // An OTP is requested for the shown address. The result is handled by
                            // the ConfirmMail branch of OtpSendingResult.
                            state.copy(
                                step = AttachUserMailState.ConfirmMail.Step.RequestingOtp,
                            ).toPair(
                                AttachUserMailEffect.RequestOtp(
                                    userAuthLogin = UserAuthLogin.LoginOrMail(
                                        login = state.mail
                                    ),
                                )
                            )
                        }

                        is AttachUserMailMsg.ConfirmMail.Edit -> {
                            // Editing from the confirm screen always uses Confirmation as the
                            // process type, whatever the original type was. prevState keeps the
                            // ConfirmMail state so back shows it again.
                            AttachUserMailState.InputMail(
                                mail = "",
                                step = AttachUserMailState.InputMail.Step.WaitingActions(null),
                                sourceInternal = state.sourceInternal,
                                attachProcessType = AttachProcessType.Confirmation,
                                isPasswordChange = state.isPasswordChange,
                                inputMailFlow = AttachUserMailState.InputMail.InputMailFlow.Edit,
                                prevState = state,
                                mailSubscriptionsAllowed = false,
                            ).toPair()

                        }
                    }

                    else -> {
                        // A confirm message in any other state is reported as unhandled.
                        state.toPair(AttachUserMailEffect.UnhandledCase(state, msg))
                    }
                }
            }

            is AttachUserMailMsg.DomainMsg -> {
                // Results of earlier effects arrive here and are interpreted according to the
                // current screen.
                when (msg) {
                    is AttachUserMailMsg.DomainMsg.OtpSendingResult -> {
                        // In VerifyOtp, requestOtpInfo is refreshed from currentTime and
                        // retryAfter whether the request succeeded or failed, so the cooldown
                        // restarts either way. A failure is shown as a Request failure. On success
                        // without MFA, otpId takes the new id. With MFA, the existing mail otpId
                        // is preferred, so SetMail still refers to the code for the new mail.
                        when (state) {
                            is AttachUserMailState.VerifyOtp -> state.copy(
                                step = when (val response = msg.response) {
                                    is Either.Left -> AttachUserMailState.VerifyOtp.Step.WaitingActions(
                                        failure = AttachUserMailState.VerifyOtp.Failure.Request(
                                            failure = response.value,
                                        )
                                    )

                                    is Either.Right -> AttachUserMailState.VerifyOtp.Step.WaitingActions(null)
                                },
                                requestOtpInfo = RequestOtpInfo(
                                    timeOfLastOtpSend = msg.currentTime,
                                    secondsBeforeSendNewOtp = msg.retryAfter,
                                ),
                                otpId = (msg.response as? Either.Right)?.let { response ->
                                    if (state.verifyMfaFlow == null) response.value else state.otpId ?: response.value
                                } ?: state.otpId,
                                verifyMfaFlow = msg.response.let { response ->
                                    when {
                                        // Without MFA, the flow stays null. A successful resend
                                        // during MFA copies the flow with the new otpId, so
                                        // CheckOtp checks the freshly sent code. A failed resend
                                        // keeps the old flow.
                                        state.verifyMfaFlow == null -> null
                                        response is Either.Right -> {
                                            // The elvis only narrows the type for the when. The
                                            // null case is already taken by the first branch.
                                            when (val mfaFlow = state.verifyMfaFlow ?: return@let null) {
                                                is VerifyMfaFlow.ByPhone -> {
                                                    // Both flow variants receive the same update: only
                                                    // otpId is replaced and userAuthLogin is kept.
                                                    mfaFlow.copy(
                                                        otpId = response.value
                                                    )
                                                }

                                                is VerifyMfaFlow.ByMail -> {
                                                    mfaFlow.copy(
                                                        otpId = response.value
                                                    )
                                                }
                                            }
                                        }

                                        else -> state.verifyMfaFlow
                                    }
                                },
                            ).toPair()

                            is AttachUserMailState.InputMail -> when (val response = msg.response) {
                                is Either.Left -> state.copy(
                                    step = AttachUserMailState.InputMail.Step.WaitingActions(
                                        failure = if (response.value is AuthRequestOtpFailure.CaptchaRequired) {
                                            // On the input form, only CaptchaRequired is reported
                                            // as such. Every other OTP request failure is shown as
                                            // TooManyRequests with the retryAfter from the
                                            // message.
                                            AttachUserMailState.InputMail.Failure.CaptchaRequired
                                        } else {
                                            AttachUserMailState.InputMail.Failure.TooManyRequests(
                                                retryAfter = msg.retryAfter,
                                            )
                                        }
                                    )
                                ).toPair()

                                is Either.Right -> {
                                    // On success, the form returns to idle and emits everything
                                    // VerifyOtp needs. The prevState passed along is the idle
                                    // form, so back from code entry shows the form rather than a
                                    // RequestingOtp spinner. The resend timer starts from this
                                    // result's time and retryAfter.
                                    state.copy(
                                        step = AttachUserMailState.InputMail.Step.WaitingActions(null),
                                    ).toPair(
                                        AttachUserMailEffect.OpenMailConfirmationByOTP(
                                            otpId = response.value,
                                            step = AttachUserMailEffect.OpenMailConfirmationByOTP.Step.WaitingActions(null),
                                            prevState = state.copy(
                                                step = AttachUserMailState.InputMail.Step.WaitingActions(null),
                                            ),
                                            requestOtpInfo = RequestOtpInfo(
                                                timeOfLastOtpSend = msg.currentTime,
                                                secondsBeforeSendNewOtp = msg.retryAfter
                                            ),
                                            sourceInternal = state.sourceInternal,
                                            mail = state.mail,
                                            mailSubscriptionsAllowed = state.mailSubscriptionsAllowed,
                                        )
                                    )
                                }

                            }

                            is AttachUserMailState.ConfirmMail -> when (val response = msg.response) {
                                is Either.Left -> state.copy(
                                    step = AttachUserMailState.ConfirmMail.Step.WaitingActions(
                                        failure = if (response.value is AuthRequestOtpFailure.CaptchaRequired) {
                                            // The confirm screen maps failures the same way as the
                                            // form, using the InputMail failure types inside its
                                            // own WaitingActions step.
                                            AttachUserMailState.InputMail.Failure.CaptchaRequired
                                        } else {
                                            AttachUserMailState.InputMail.Failure.TooManyRequests(
                                                retryAfter = msg.retryAfter,
                                            )
                                        }
                                    )
                                ).toPair()

                                is Either.Right -> {
                                    // This mirrors the form branch with the idle ConfirmMail state
                                    // as prevState. Subscriptions are always passed as not allowed
                                    // here.
                                    state.copy(
                                        step = AttachUserMailState.ConfirmMail.Step.WaitingActions(null),
                                    ).toPair(
                                        AttachUserMailEffect.OpenMailConfirmationByOTP(
                                            otpId = response.value,
                                            step = AttachUserMailEffect.OpenMailConfirmationByOTP.Step.WaitingActions(null),
                                            prevState = state.copy(
                                                step = AttachUserMailState.ConfirmMail.Step.WaitingActions(null),
                                            ),
                                            requestOtpInfo = RequestOtpInfo(
                                                timeOfLastOtpSend = msg.currentTime,
                                                secondsBeforeSendNewOtp = msg.retryAfter
                                            ),
                                            sourceInternal = state.sourceInternal,
                                            mail = state.mail,
                                            mailSubscriptionsAllowed = false,
                                        )
                                    )
                                }

                            }

                            else -> state.toPair(AttachUserMailEffect.UnhandledCase(state, msg))
                        }
                    }

                    is AttachUserMailMsg.DomainMsg.MailAvailableResult -> {
                        // The availability answer is used only on the input form.
                        when (state) {
                            is AttachUserMailState.InputMail -> when (val response = msg.response) {
                                is Either.Left -> {
                                    // A failed availability check keeps the typed mail and shows a
                                    // Network failure. The user can press continue again.
                                    state.copy(
                                        step = AttachUserMailState.InputMail.Step.WaitingActions(
                                            failure = AttachUserMailState.InputMail.Failure.Network(
                                                networkFailure = response.value,
                                            )
                                        )
                                    ).toPair()
                                }

                                is Either.Right -> {
                                    // The Right value is a Boolean that says whether the address
                                    // may be used.
                                    when (response.value) {
                                        // An available address moves straight to RequestingOtp and
                                        // asks for an OTP for it. The result is handled by the
                                        // InputMail branch of OtpSendingResult.
                                        true -> {
                                            state.copy(
                                                step = AttachUserMailState.InputMail.Step.RequestingOtp(
                                                    mail = state.mail,
                                                )
                                            ).toPair(
                                                AttachUserMailEffect.RequestOtp(
                                                    userAuthLogin = UserAuthLogin.LoginOrMail(
                                                        login = state.mail
                                                    ),
                                                )
                                            )
                                        }

                                        // A taken address stops the flow on the form with
                                        // MailIsNotAvailable. No effect is emitted.
                                        false -> {
                                            // The typed mail is kept, so the user can correct it
                                            // instead of retyping it.
                                            state.copy(
                                                step = AttachUserMailState.InputMail.Step.WaitingActions(
                                                    failure = AttachUserMailState.InputMail.Failure.MailIsNotAvailable,
                                                )
                                            ).toPair()
                                        }
                                    }
                                }

                            }

                            else -> {
                                state.toPair(AttachUserMailEffect.UnhandledCase(state, msg))
                            }
                        }
                    }

                    is AttachUserMailMsg.DomainMsg.SetMailResult -> when (state) {
                        is AttachUserMailState.VerifyOtp -> when (val response = msg.response) {
                            is Either.Left -> {
                                // ConfirmMfa means the server wants a second factor before it sets
                                // the mail. The code and resend timer are cleared and a
                                // VerifyMfaFlow is built from the failure's type, otpId and
                                // address. otpId and enteredCode are left as they are, so the
                                // later SetMail can reuse them.
                                if (response.value is SetMailFailure.ConfirmMfa) {
                                    state.copy(
                                        code = "",
                                        requestOtpInfo = RequestOtpInfo(timeOfLastOtpSend = 0L, secondsBeforeSendNewOtp = 0),
                                        step = AttachUserMailState.VerifyOtp.Step.WaitingActions(null),
                                        verifyMfaFlow = response.value.run {
                                            // A phone number supplied with the message is
                                            // preferred. Otherwise a number is built from the raw
                                            // address, with country code 0 and an empty country.
                                            var phoneNumber: UserPhoneNumber? = msg.phoneNumber
                                            when (type) {
                                                // A phone factor is verified against the phone
                                                // login. Resends also go there.
                                                OtpMfaType.Phone -> {
                                                    VerifyMfaFlow.ByPhone(
                                                        otpId = otpId,
                                                        userAuthLogin = UserAuthLogin.Phone(
                                                            phoneNumber = phoneNumber ?: UserPhoneNumber(
                                                                formatted = (response.value as SetMailFailure.ConfirmMfa).address,
                                                                countryCode = 0,
                                                                nationalNumber = (response.value as SetMailFailure.ConfirmMfa).address,
                                                                country = ""
                                                            ),
                                                        ),
                                                    )
                                                }

                                                // A mail factor uses the address from the failure as
                                                // its login.
                                                OtpMfaType.Mail -> {
                                                    VerifyMfaFlow.ByMail(
                                                        otpId = otpId,
                                                        userAuthLogin = UserAuthLogin.LoginOrMail(
                                                            login = (response.value as SetMailFailure.ConfirmMfa).address
                                                        ),
                                                    )
                                                }

                                                // An unknown factor type leaves verifyMfaFlow null.
                                                // The next four-digit code then goes straight to
                                                // SetMail again.
                                                OtpMfaType.Unknown -> null
                                            }
                                        }
                                    ).toPair()
                                } else {
                                    // Any other SetMail failure keeps the entered code and shows a
                                    // Checking failure with the original error.
                                    state.copy(
                                        step = AttachUserMailState.VerifyOtp.Step.WaitingActions(
                                            failure = AttachUserMailState.VerifyOtp.Failure.Checking(
                                                failure = response.value,
                                            ),
                                        )
                                    ).toPair()
                                }
                            }

                            is Either.Right -> {
                                // A successful SetMail ends the flow as confirmed and passes the
                                // process type on to whoever observes Terminal.
                                AttachUserMailState.Terminal(
                                    newMailConfirmed = true,
                                    attachProcessType = state.attachProcessType,
                                ).toPair()
                            }
                        }

                        else -> state.toPair(AttachUserMailEffect.UnhandledCase(state, msg))
                    }

                    is AttachUserMailMsg.DomainMsg.OpenMailConfirmationByOTP -> {
                        // VerifyOtp is built entirely from the message payload, except
                        // attachProcessType, which comes from the current state. The flag
                        // isMailNotConfirmedAndDisagreed is forced to false when the user arrived
                        // from the input form. The step starts at WaitingActions because an OTP
                        // has already been sent.
                        AttachUserMailState.VerifyOtp(
                            code = "",
                            enteredCode = "",
                            email = msg.mail,
                            userAuthLogin = UserAuthLogin.LoginOrMail(msg.mail),
                            requestOtpInfo = msg.requestOtpInfo,
                            otpId = msg.otpId,
                            step = AttachUserMailState.VerifyOtp.Step.WaitingActions(null),
                            prevState = msg.prevState,
                            isMailNotConfirmedAndDisagreed = msg.isMailNotConfirmedAndDisagreed
                                    && msg.prevState !is AttachUserMailState.InputMail,
                            false,
                            mailSubscriptionsAllowed = msg.mailSubscriptionsAllowed,
                            sourceInternal = msg.sourceInternal,
                            attachProcessType = state.attachProcessType
                        ).toPair()
                    }

                    is AttachUserMailMsg.DomainMsg.CheckOtpResult -> {
                        // CheckOtpResult is acted on only in VerifyOtp. In any other state it is
                        // dropped without an UnhandledCase effect.
                        when (state) {
                            is AttachUserMailState.VerifyOtp -> when (val response = msg.response) {
                                is Either.Left -> state.copy(
                                    step = AttachUserMailState.VerifyOtp.Step.WaitingActions(
                                        failure = AttachUserMailState.VerifyOtp.Failure.Request(
                                            failure = response.value,
                                        )
                                    ),
                                ).toPair()

                                is Either.Right -> {
                                    // Once the second factor is accepted, SetMail is sent with the
                                    // mail otpId and the first entered code, not the MFA code just
                                    // typed. The state stays Loading until SetMailResult arrives.
                                    state.toPair(
                                        AttachUserMailEffect.SetMail(
                                            otpId = state.otpId,
                                            code = state.enteredCode,
                                            mail = state.email,
                                            mailSubscriptionsAllowed = state.mailSubscriptionsAllowed,
                                            sourceInternal = state.sourceInternal,
                                        )
                                    )
                                }
                            }

                            else -> state.toPair()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Wraps the state together with its effects. Passing no effects gives an empty set, and duplicate
 * effects collapse into one.
 */
private fun AttachUserMailState.toPair(
    vararg effects: AttachUserMailEffect,
): Pair<AttachUserMailState, Set<AttachUserMailEffect>> = this to effects.toSet()
