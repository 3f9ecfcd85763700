/*
 * Turns messages from the password screen into the next state and effects. Typing and the continue
 * button act only while the screen waits for input. Typing stores the text and clears any failure.
 * Continue runs the injected validation and either shows its failure or moves to Loading with a
 * password Auth effect. The forgot-password message ignores the step and routes by login kind and
 * auth type, either into one of four follow-up screens, each given the current state as prevState,
 * or into a single request effect. Any state other than VerifyPassword is returned unchanged.
 */
package ru.calvovel.android.auth.core.reduce

import ru.calvovel.android.auth.core.models.AuthEffect
import ru.calvovel.android.auth.core.models.msg.AuthMsg
import ru.calvovel.android.auth.core.models.states.AuthByLoginState
import ru.calvovel.android.auth.core.models.states.AuthByPhoneState
import ru.calvovel.android.auth.core.models.states.AuthPasswordState
import ru.calvovel.android.auth.core.models.states.AuthState
import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.authorization.isEmail
import ru.calvovel.android.authorization.domain.RequestOtpInfo
import ru.calvovel.android.authorization.domain.scenario.AuthType
import ru.calvovel.android.authorization.domain.usecase.PasswordValidationFailure
import ru.calvovel.android.authorization.domain.usecase.ValidatePasswordUseCase
import ru.calvovel.android.authorization.models.failures.AuthInputPasswordFailure
import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.core.utils.Either

/**
 * Handles messages during password verification states.
 *
 * Validates entered password, triggers authentication or password recovery flows,
 * and manages state transitions depending on success or error.
 */
class VerifyPasswordMsgReducer(
    private val validatePasswordUseCase: ValidatePasswordUseCase,
) {

    /**
     * Returns the new state and its effects, and every branch emits at most one effect. The phone
     * and mail OTP screens created here are the state types that VerifyOtpMsgReducer handles.
     */
    operator fun invoke(
        state: AuthState,
        msg: AuthMsg.VerifyPasswordMsg,
    ): Pair<AuthState, Set<AuthEffect>> {
        return when (state) {
            is AuthPasswordState.VerifyPassword -> {
                when (msg) {
                    is AuthMsg.VerifyPasswordMsg.PasswordEntered -> {
                        // Each message replaces the whole password and resets the failure to null,
                        // so an old validation error disappears as soon as the user edits. Input
                        // during Loading is dropped.
                        when (state.step) {
                            is AuthPasswordState.VerifyPassword.Step.WaitingActions -> {
                                state.copy(
                                    password = msg.text,
                                    step = AuthPasswordState.VerifyPassword.Step.WaitingActions(null),
                                ) to emptySet()
                            }
                            else -> state to emptySet()
                        }
                    }

                    is AuthMsg.VerifyPasswordMsg.ContinueClick -> {
                        when (state.step) {
                            is AuthPasswordState.VerifyPassword.Step.WaitingActions -> {
                                // Validation runs on the stored password only at this click, not
                                // while typing. Left wraps the reason in
                                // AuthInputPasswordFailure.Validation and keeps WaitingActions so
                                // the user can retry. Right moves to Loading, after which further
                                // clicks and typing do nothing.
                                when (val validationResult = validatePasswordUseCase(password = state.password)) {
                                    is Either.Left<PasswordValidationFailure> -> {
                                        state.copy(
                                            step = AuthPasswordState.VerifyPassword.Step.WaitingActions(
                                                failure = AuthInputPasswordFailure.Validation(
                                                    inner = validationResult.value,
                                                ),
                                            ),
                                        ) to emptySet()
                                    }
                                    is Either.Right<Unit> -> {
                                        // The Auth type follows the stored login: a LoginOrMail
                                        // login becomes ByLogin, and a Phone login becomes
                                        // ByPhone, each with the stored password. Unlike the OTP
                                        // sign-in paths, saveToCredManager is true here, and
                                        // isPasswordChange is true only for the ChangePassword
                                        // auth type.
                                        state.copy(
                                            step = AuthPasswordState.VerifyPassword.Step.Loading,
                                        ) to setOf(
                                            AuthEffect.Auth(
                                                authType = when (val authLogin =
                                                    state.authLogin) {
                                                    is UserAuthLogin.LoginOrMail -> {
                                                        AuthType.ByLogin(
                                                            login = authLogin.login,
                                                            password = state.password,
                                                        )
                                                    }
                                                    is UserAuthLogin.Phone -> {
                                                        AuthType.ByPhone(
                                                            userPhoneNumber = authLogin.phoneNumber,
                                                            password = state.password,
                                                        )
                                                    }
                                                },
                                                sourceInternal = state.sourceInternal,
                                                isPasswordChange = state.authCommonType is AuthorizationCommonType.ChangePassword,
                                                saveToCredManager = true,
                                            ),
                                        )
                                    }
                                }
                            }
                            else -> state to emptySet()
                        }
                    }

                    is AuthMsg.VerifyPasswordMsg.ForgotPassword -> {
                        // Forgot-password is not gated by the step, so it is handled even while
                        // Loading.
                        when (state.authLogin) {
                            is UserAuthLogin.LoginOrMail -> {
                                when (state.authCommonType) {
                                    is AuthorizationCommonType.ChangePassword -> {
                                        // For a password change, a login that isEmail rejects
                                        // leads to ChangePasswordNoMail with no effect. An email
                                        // login keeps the current screen unchanged and only emits
                                        // RequestUserForgottenPassword.
                                        if (!state.authLogin.login.isEmail()) {
                                            AuthPasswordState.ChangePasswordNoMail(
                                                sourceInternal = state.sourceInternal,
                                                prevState = state,
                                                authCommonType = state.authCommonType,
                                            ) to emptySet()
                                        } else {
                                            state to setOf(
                                                AuthEffect.RequestUserForgottenPassword(
                                                    sourceInternal = state.sourceInternal,
                                                ),
                                            )
                                        }
                                    }
                                    else -> {
                                        if (state.authLogin.login.isEmail()) {
                                            // An email login outside a password change opens the
                                            // mail OTP screen in the restore flow. The screen
                                            // starts with an empty code and otpId, a
                                            // WaitingActions step and subscriptions off, and a
                                            // code is sent to that mail at once. In that flow a
                                            // four-character code then triggers Auth, not CheckOtp
                                            // or SetMailToUser.
                                            AuthPasswordState.ConfirmMailByOTP(
                                                otpCode = "",
                                                mail = state.authLogin.login,
                                                step = AuthPasswordState.ConfirmMailByOTP.Step.WaitingActions(null),
                                                otpId = "",
                                                flowType = AuthPasswordState.ConfirmMailByOTP.FlowType.RestorePassword,
                                                requestOtpInfo = RequestOtpInfo(0L, 60),
                                                sourceInternal = state.sourceInternal,
                                                prevState = state,
                                                mailSubscriptionsAllowed = false,
                                                authCommonType = state.authCommonType,
                                            ) to setOf(
                                                AuthEffect.SendOtp(
                                                    userAuthLogin = UserAuthLogin.LoginOrMail(
                                                        login = state.authLogin.login,
                                                    ),
                                                ),
                                            )
                                        } else {
                                            // A non-email login goes to RecoverPasswordState
                                            // instead, without sending anything.
                                            AuthByLoginState.RecoverPasswordState(
                                                login = state.authLogin.login,
                                                prevState = state,
                                                sourceInternal = state.sourceInternal,
                                            ) to emptySet()
                                        }
                                    }
                                }
                            }
                            is UserAuthLogin.Phone -> {
                                // A phone login opens the phone OTP screen already in Loading with
                                // SendOtp queued, so code entry and resend are ignored there until
                                // another message changes the step. Because isPhoneAvailable is
                                // false, a later four-character code signs in with an OTP Auth
                                // rather than Register.
                                AuthByPhoneState.VerifyOtp(
                                    otpCode = "",
                                    userAuthLogin = state.authLogin,
                                    isPhoneAvailable = false,
                                    requestOtpInfo = RequestOtpInfo(0L, 60),
                                    otpId = "",
                                    step = AuthByPhoneState.VerifyOtp.Step.Loading,
                                    flowType = AuthByPhoneState.VerifyOtp.FlowType.RestorePassword,
                                    prevState = state,
                                    sourceInternal = state.sourceInternal,
                                    authCommonType = state.authCommonType,
                                ) to setOf(
                                    AuthEffect.SendOtp(
                                        userAuthLogin = UserAuthLogin.Phone(
                                            phoneNumber = state.authLogin.phoneNumber,
                                        ),
                                    ),
                                )
                            }
                        }
                    }
                }
            }
            else -> state to emptySet()
        }
    }
}
