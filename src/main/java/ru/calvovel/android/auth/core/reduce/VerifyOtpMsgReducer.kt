/*
 * Turns OTP-screen messages into a new state plus a set of effects for two screens: the phone code
 * screen and the mail confirmation screen. Each branch checks the state type first, then the
 * message, then the current step. Any combination that doesn't match returns the state unchanged
 * with no effects. A four-character code moves the screen into its busy step and emits exactly one
 * effect, while shorter or longer input is only stored. Resend requests ask the injected
 * seconds-left use case first, and are refused while the screen is already busy.
 */
package ru.calvovel.android.auth.core.reduce

import ru.calvovel.android.auth.core.models.AuthEffect
import ru.calvovel.android.auth.core.models.msg.AuthMsg
import ru.calvovel.android.auth.core.models.states.AuthByPhoneState
import ru.calvovel.android.auth.core.models.states.AuthPasswordState
import ru.calvovel.android.auth.core.models.states.AuthState
import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.authorization.domain.scenario.AuthType
import ru.calvovel.android.authorization.domain.usecase.AuthSecondsLeftUseCase
import ru.calvovel.android.core.models.auth.UserAuthLogin

/**
 * Handles messages during OTP verification states for both phone login and mail confirmation flows.
 *
 * Validates OTP code length, forwards to the correct auth or password-confirmation flow,
 * and resends OTP on user request when available.
 */
class VerifyOtpMsgReducer(
    private val secondsLeftUseCase: AuthSecondsLeftUseCase,
) {

    /**
     * Builds its result only by copying the incoming state and choosing effects. The seconds-left
     * use case is the only thing it calls, so any further work is requested solely through the
     * returned effect set. Any state other than the two OTP screens yields the state with an empty
     * set.
     */
    operator fun invoke(
        state: AuthState,
        msg: AuthMsg.VerifyOtpMsg,
    ): Pair<AuthState, Set<AuthEffect>> {
        return when (state) {
            is AuthByPhoneState.VerifyOtp -> {
                when (msg) {
                    is AuthMsg.VerifyOtpMsg.OtpEntered -> {
                        // A code counts only in WaitingActions. During Loading the message is
                        // dropped entirely, so input made while a request is pending is not even
                        // stored in otpCode.
                        when (state.step) {
                            is AuthByPhoneState.VerifyOtp.Step.WaitingActions -> {
                                // Exactly four characters submits: "1234" stores the code,
                                // switches to Loading and emits one effect. "123" or "12345" is
                                // only stored, and the step is reset to WaitingActions with a null
                                // failure, which also clears any earlier error.
                                if (msg.code.length == 4) {
                                    state.copy(
                                        otpCode = msg.code,
                                        step = AuthByPhoneState.VerifyOtp.Step.Loading,
                                    ) to setOf(
                                        if (state.isPhoneAvailable) {
                                            // isPhoneAvailable picks the effect. True sends
                                            // Register with the phone number; false signs in
                                            // through an OTP-based Auth. Both carry the same otpId
                                            // and code, and this Auth never saves to the
                                            // credential manager.
                                            AuthEffect.Register(
                                                otpId = state.otpId,
                                                code = msg.code,
                                                userPhoneNumber = state.userAuthLogin.phoneNumber,
                                                sourceInternal = state.sourceInternal,
                                            )
                                        } else AuthEffect.Auth(
                                            authType = AuthType.ByOtp(
                                                userAuthLogin = UserAuthLogin.Phone(phoneNumber = state.userAuthLogin.phoneNumber),
                                                otpId = state.otpId,
                                                code = msg.code,
                                            ),
                                            sourceInternal = state.sourceInternal,
                                            isPasswordChange = state.authCommonType is AuthorizationCommonType.ChangePassword,
                                            saveToCredManager = false,
                                        ),
                                    )
                                } else {
                                    state.copy(
                                        otpCode = msg.code,
                                        step = AuthByPhoneState.VerifyOtp.Step.WaitingActions(null),
                                    ) to emptySet()
                                }
                            }
                            else -> state to emptySet()
                        }
                    }

                    is AuthMsg.VerifyOtpMsg.SendOtpAgain -> {
                        // Resend is allowed only when the use case reports zero or fewer seconds
                        // left for the stored send time and wait, and the step is not Loading. A
                        // result of 12, or a tap during a pending send, returns the state
                        // untouched and emits no second SendOtp.
                        if (secondsLeftUseCase(
                                timerStartTime = state.requestOtpInfo.timeOfLastOtpSend,
                                waitSeconds = state.requestOtpInfo.secondsBeforeSendNewOtp,
                            ) <= 0 &&
                            state.step !is AuthByPhoneState.VerifyOtp.Step.Loading
                        ) {
                            // Entering Loading marks the send as pending. Through the checks
                            // above, it also blocks further resends and code submissions until
                            // another message moves the step on.
                            state.copy(
                                step = AuthByPhoneState.VerifyOtp.Step.Loading,
                            ) to setOf(
                                AuthEffect.SendOtp(
                                    UserAuthLogin.Phone(phoneNumber = state.userAuthLogin.phoneNumber),
                                ),
                            )
                        } else state to emptySet()
                    }

                    is AuthMsg.VerifyOtpMsg.EditMail -> state to emptySet()
                }
            }

            is AuthPasswordState.ConfirmMailByOTP -> {
                when (msg) {
                    is AuthMsg.VerifyOtpMsg.OtpEntered -> {
                        // As on the phone screen, codes typed outside WaitingActions are ignored
                        // and not stored.
                        when (state.step) {
                            is AuthPasswordState.ConfirmMailByOTP.Step.WaitingActions -> {
                                if (msg.code.length == 4) {
                                    // The password-restore flow takes priority. It returns early
                                    // with an OTP Auth effect that uses the mail as a LoginOrMail
                                    // login, and switches the step to RequestingOtp.
                                    if (state.flowType == AuthPasswordState.ConfirmMailByOTP.FlowType.RestorePassword) {
                                        return state.copy(
                                            step = AuthPasswordState.ConfirmMailByOTP.Step.RequestingOtp,
                                        ) to setOf(
                                            AuthEffect.Auth(
                                                authType = AuthType.ByOtp(
                                                    userAuthLogin = UserAuthLogin.LoginOrMail(login = state.mail),
                                                    otpId = state.otpId,
                                                    code = msg.code,
                                                ),
                                                sourceInternal = state.sourceInternal,
                                                isPasswordChange = state.authCommonType is AuthorizationCommonType.ChangePassword,
                                                saveToCredManager = false,
                                            ),
                                        )
                                    }

                                    // Outside restore, the previous screen decides the effect.
                                    // Coming from PasswordConfirmationChoice only checks the code
                                    // via CheckOtp. Any other predecessor binds the mail to the
                                    // user via SetMailToUser, together with the subscription
                                    // choice.
                                    val otpCheckOrSetEffect = if (state.prevState is AuthPasswordState.PasswordConfirmationChoice) {
                                        AuthEffect.CheckOtp(
                                            otpId = state.otpId,
                                            code = msg.code,
                                        )
                                    } else {
                                        AuthEffect.SetMailToUser(
                                            otpId = state.otpId,
                                            code = msg.code,
                                            email = state.mail,
                                            mailSubscriptionsAllowed = state.mailSubscriptionsAllowed,
                                            sourceInternal = state.sourceInternal,
                                        )
                                    }

                                    // Both non-restore effects share one transition: the code is
                                    // stored and the step moves to RequestingOtp, which then
                                    // blocks resends.
                                    state.copy(
                                        otpCode = msg.code,
                                        step = AuthPasswordState.ConfirmMailByOTP.Step.RequestingOtp,
                                    ) to setOf(otpCheckOrSetEffect)
                                } else {
                                    state.copy(
                                        otpCode = msg.code,
                                        step = AuthPasswordState.ConfirmMailByOTP.Step.WaitingActions(null),
                                    ) to emptySet()
                                }
                            }
                            else -> state to emptySet()
                        }
                    }

                    is AuthMsg.VerifyOtpMsg.SendOtpAgain -> {
                        // requestOtpInfo may be null here, unlike on the phone screen; in that
                        // case 0L and 0 are passed to the use case instead. RequestingOtp plays
                        // the role that Loading plays on the phone screen.
                        if ((secondsLeftUseCase(
                                timerStartTime = state.requestOtpInfo?.timeOfLastOtpSend ?: 0L,
                                waitSeconds = state.requestOtpInfo?.secondsBeforeSendNewOtp ?: 0,
                            ) <= 0) &&
                            state.step !is AuthPasswordState.ConfirmMailByOTP.Step.RequestingOtp
                        ) {
                            state.copy(
                                step = AuthPasswordState.ConfirmMailByOTP.Step.RequestingOtp,
                            ) to setOf(
                                AuthEffect.SendOtp(
                                    userAuthLogin = UserAuthLogin.LoginOrMail(login = state.mail),
                                ),
                            )
                        } else state to emptySet()
                    }

                    is AuthMsg.VerifyOtpMsg.EditMail -> state to emptySet()
                }
            }

            else -> state to emptySet()
        }
    }
}
