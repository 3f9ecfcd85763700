/*
 * Turns results from the authentication domain layer into the next screen state and any follow-up
 * effects, as a reducer. The invoke method picks a branch by message type and then by the current
 * state type. In most branches, a result that arrives while the state is not expecting it returns
 * the same state with no effects. Results of checks and requests move the flow between the tabbed,
 * phone, login, last-authorised, social, password and OTP states, and many transitions keep a
 * prevState with its failure cleared so the screen can go back. Private extension helpers handle
 * the longer per-state cases, and createInitialState is the shared fallback to the login input
 * screen.
 */
package ru.calvovel.android.auth.core.reduce

import ru.calvovel.android.account.domain.SocNetDomain
import ru.calvovel.android.auth.core.models.AuthEffect
import ru.calvovel.android.auth.core.models.msg.AuthDomainMsg
import ru.calvovel.android.auth.core.models.states.AuthByLoginState
import ru.calvovel.android.auth.core.models.states.AuthByPhoneState
import ru.calvovel.android.auth.core.models.states.AuthPasswordState
import ru.calvovel.android.auth.core.models.states.AuthState
import ru.calvovel.android.auth.core.models.states.LastAuthoriseState
import ru.calvovel.android.auth.core.models.states.SocialAuthState
import ru.calvovel.android.auth.core.models.states.TabAuthState
import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.authorization.domain.AuthMethod
import ru.calvovel.android.authorization.domain.CountryModel
import ru.calvovel.android.authorization.domain.RequestOtpInfo
import ru.calvovel.android.authorization.domain.scenario.AuthType
import ru.calvovel.android.authorization.domain.scenario.OtpCheckingResult
import ru.calvovel.android.authorization.domain.usecase.PhoneValidationFailure
import ru.calvovel.android.authorization.domain.usecase.auth.AuthFailure
import ru.calvovel.android.authorization.domain.usecase.auth.AuthRequestOtpFailure
import ru.calvovel.android.authorization.domain.usecase.auth.CheckPhoneFailure
import ru.calvovel.android.authorization.isEmail
import ru.calvovel.android.authorization.models.AuthProfileCombined
import ru.calvovel.android.authorization.models.failures.AuthInputLoginFailure
import ru.calvovel.android.authorization.models.failures.AuthInputPasswordFailure
import ru.calvovel.android.authorization.models.failures.AuthInputPhoneFailure
import ru.calvovel.android.authorization.models.failures.AuthVerifyOtpFailure
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.models.auth.StartAuthArgs
import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.Either.Left
import ru.calvovel.android.core.utils.Either.Right
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.lastlogin.domain.model.LastAuthoriseType
import ru.calvovel.tea.Reducer

/**
 * Reducer for domain messages in the authorisation flow. The only dependency is the clock. It is
 * read when the last-authorised screen jumps straight into OTP verification before any code is
 * sent, to stamp RequestOtpInfo with the current time and a retry of 0. Everything else in the
 * result depends only on the incoming state and message.
 */
class AuthDomainReducer(
    private val currentTimeProvider: CurrentTimeProvider
) : Reducer<AuthState, AuthDomainMsg, AuthEffect> {
    /**
     * Returns the new state paired with the effects to run. An empty set means nothing further is
     * requested. The when over the message is used as the return value, so it must cover every
     * AuthDomainMsg subtype. Adding a subtype therefore needs a branch here before the code
     * compiles.
     */
    override fun invoke(
        state: AuthState,
        msg: AuthDomainMsg
    ): Pair<AuthState, Set<AuthEffect>> {
        return when (msg) {
            is AuthDomainMsg.CountryLoadingResult -> {
                // The country list feeds three different screens. Any other state ignores it.
                when (state) {
                    is AuthByPhoneState.SelectionCountry -> {
                        // On the country picker, the load outcome becomes the picker step: a
                        // failure carries the Left value, and a success carries the loaded list
                        // for selection.
                        state.copy(
                            step =
                                when (val result = msg.result) {
                                    is Left ->
                                        AuthByPhoneState.SelectionCountry.Step.Failure(
                                            result.value
                                        )
                                    is Right ->
                                        AuthByPhoneState.SelectionCountry.Step.WaitingSelect(
                                            result.value
                                        )
                                }
                        ) to emptySet()
                    }
                    is AuthByLoginState.InputLoginState -> {
                        // The first country in the loaded list becomes the user's country. For
                        // example, a successful list of [A, B] gives A. An empty list or a failed
                        // load both give null.
                        val userCountry: CountryModel? = msg.result.rightOrNull()?.firstOrNull()
                        state.copy(
                            userCountry = userCountry
                        ) to emptySet()
                    }
                    is AuthByPhoneState.InputPhoneNumber -> {
                        // Finds the loaded entry whose countryCode equals the country already
                        // chosen on this screen. The result is null when loading failed or no
                        // entry matches.
                        val countryCode: CountryModel? =
                            msg.result.rightOrNull()?.firstOrNull { it.countryCode == state.country }
                        // OTP stays available unless a matching country explicitly disables it.
                        // For example, a failed load or an unknown code leaves isOtpAvailable
                        // true, while a match with isOtpEnabled false turns it off.
                        state.copy(isOtpAvailable = countryCode?.isOtpEnabled ?: true) to emptySet()
                    }
                    else -> state to emptySet()
                }
            }
            is AuthDomainMsg.SocNetLoadingResult -> {
                // Social network lists are used by the social screen and the tabbed screen. Other
                // states drop them.
                when (state) {
                    is SocialAuthState -> {
                        // A StartAuth step is kept as it is, so a list that arrives while a social
                        // login is running does not reset that login. Any other step is replaced
                        // by a clean WaitingActions with no failure and no cancel flag.
                        val step =
                            if (state.step is SocialAuthState.Step.StartAuth) {
                                state.step
                            } else {
                                SocialAuthState.Step.WaitingActions(failure = null, cancelled = false)
                            }
                        state.copy(
                            step = step,
                            socLists =
                                msg.result
                                    .rightOrNull()
                                    ?.let {
                                        // On failure, orEmpty turns the missing list into an empty
                                        // one, so the social screen cannot tell a failed load from
                                        // an empty one.
                                        SocNetDomain.toSocNetList(it)
                                    }.orEmpty()
                        ) to emptySet()
                    }
                    is TabAuthState -> {
                        // Unlike the social screen, the tabbed screen records a failed load as
                        // Error instead of an empty list.
                        val socNetState =
                            when (val result = msg.result) {
                                is Left -> TabAuthState.SocNetListState.Error
                                is Right ->
                                    TabAuthState.SocNetListState.Loaded(
                                        SocNetDomain.toSocNetList(result.value)
                                    )
                            }
                        state.copy(socNetListState = socNetState) to emptySet()
                    }
                    else -> state to emptySet()
                }
            }
            is AuthDomainMsg.PhoneAvailableResult -> {
                // The phone availability check is answered differently by the tabbed, phone input
                // and last-authorised screens. Other states ignore it.
                when (state) {
                    is TabAuthState -> {
                        when (val result = msg.result) {
                            is Left -> {
                                // A login-field failure already shown in WaitingActions is carried
                                // over, so a phone error does not erase it. From any other step it
                                // becomes null.
                                val loginFailure =
                                    (state.step as? TabAuthState.Step.WaitingActions)?.loginFailure
                                // Both check failures become phone-field failures: an invalid
                                // number becomes a WrongPhone validation error, and a network
                                // failure keeps its cause.
                                val phoneFailure =
                                    when (val failure = result.value) {
                                        is CheckPhoneFailure.InvalidPhoneNumber ->
                                            AuthInputPhoneFailure.Validation(
                                                PhoneValidationFailure.WrongPhone
                                            )

                                        is CheckPhoneFailure.Network ->
                                            AuthInputPhoneFailure.Network(
                                                failure.failure
                                            )
                                    }
                                state.copy(
                                    step =
                                        TabAuthState.Step.WaitingActions(
                                            loginFailure = loginFailure,
                                            phoneFailure = phoneFailure
                                        )
                                ) to emptySet()
                            }
                            is Right -> {
                                // A true result goes to RequestingOtp with isPhoneAvailable set
                                // and asks whether OTP can be used for the number. A false result
                                // first asks the server which auth method the number uses. Both
                                // paths end in a message handled further down.
                                val isRegAvailable = result.value
                                val step =
                                    if (isRegAvailable) {
                                        TabAuthState.Step.RequestingOtp(
                                            isPhoneAvailable = true,
                                            phoneNumber = msg.phone
                                        )
                                    } else {
                                        TabAuthState.Step.RequestingAuthMethod(msg.phone)
                                    }
                                // authCommonType is set to PhoneWithPassword on both paths. Later
                                // handlers that fall back with ?: therefore find it already filled
                                // on the tabbed screen.
                                state.copy(
                                    step = step,
                                    authCommonType = AuthorizationCommonType.PhoneWithPassword(msg.phone)
                                ) to
                                    if (isRegAvailable) {
                                        setOf(
                                            AuthEffect.CheckOtpAvailable(msg.phone)
                                        )
                                    } else {
                                        setOf(
                                            AuthEffect.RequestAuthMethod(UserAuthLogin.Phone(msg.phone))
                                        )
                                    }
                            }
                        }
                    }
                    is AuthByPhoneState.InputPhoneNumber -> {
                        // On the phone input screen, failures are mapped the same way as on the
                        // tabbed screen, but there is no login failure to keep.
                        when (val result = msg.result) {
                            is Left -> {
                                val phoneFailure =
                                    when (val failure = result.value) {
                                        CheckPhoneFailure.InvalidPhoneNumber ->
                                            AuthInputPhoneFailure.Validation(
                                                PhoneValidationFailure.WrongPhone
                                            )
                                        is CheckPhoneFailure.Network ->
                                            AuthInputPhoneFailure.Network(
                                                failure.failure
                                            )
                                    }
                                state.copy(
                                    step = AuthByPhoneState.InputPhoneNumber.Step.WaitingActions(phoneFailure)
                                ) to emptySet()
                            }
                            is Right -> {
                                // RequestingOtp takes isPhoneAvailable, needResetPassword and the
                                // phone in that order. Here the values are true, false and the
                                // number. handlePhoneOtpCheckResult later reads all three from
                                // this step.
                                if (result.value) {
                                    state.copy(
                                        step = AuthByPhoneState.InputPhoneNumber.Step.RequestingOtp(true, false, msg.phone)
                                    ) to setOf(AuthEffect.CheckOtpAvailable(msg.phone))
                                } else {
                                    // RequestingAuthMethod on this screen holds no phone. The
                                    // number travels in the effect's UserAuthLogin and comes back
                                    // as RequestAuthMethodResult.userAuthLogin, which
                                    // reduceAuthMethodResult reads.
                                    state.copy(step = AuthByPhoneState.InputPhoneNumber.Step.RequestingAuthMethod) to
                                        setOf(AuthEffect.RequestAuthMethod(UserAuthLogin.Phone(msg.phone)))
                                }
                            }
                        }
                    }
                    is LastAuthoriseState -> {
                        // On the last-authorised screen, any check failure abandons the shortcut
                        // and rebuilds the login input screen together with its startup effects.
                        when (val result = msg.result) {
                            is Left -> {
                                createInitialState(state.startAuthArgs)
                            }
                            is Right -> {
                                val isRegAvailable = result.value
                                // A true result skips the phone input entirely and opens OTP
                                // verification in Loading. It has an empty otpId, the current time
                                // with a retry of 0, and no prevState. The SendOtp effect's result
                                // later fills in otpId and the real timing through the
                                // OtpSendingResult branch.
                                if (isRegAvailable) {
                                    AuthByPhoneState.VerifyOtp(
                                        "",
                                        userAuthLogin = UserAuthLogin.Phone(msg.phone),
                                        isPhoneAvailable = isRegAvailable,
                                        needResetPassword = false,
                                        requestOtpInfo = RequestOtpInfo(currentTimeProvider.currentTime, 0),
                                        otpId = "",
                                        step = AuthByPhoneState.VerifyOtp.Step.Loading,
                                        flowType = AuthByPhoneState.VerifyOtp.FlowType.AuthByPhone,
                                        prevState = null,
                                        sourceInternal = state.sourceInternal,
                                        authCommonType = AuthorizationCommonType.Otp(UserAuthLogin.Phone(msg.phone))
                                    ) to setOf(AuthEffect.SendOtp(UserAuthLogin.Phone(msg.phone)))
                                } else {
                                    // A false result stays on this screen but records
                                    // isPhoneAvailable in the step. reduceAuthMethodResult reads
                                    // that flag back when the auth method arrives.
                                    state.copy(
                                        step =
                                            LastAuthoriseState.Step.RequestingAuthMethod(isPhoneAvailable = isRegAvailable)
                                    ) to
                                        setOf(
                                            AuthEffect.RequestAuthMethod(UserAuthLogin.Phone(msg.phone))
                                        )
                                }
                            }
                        }
                    }
                    else -> state to emptySet()
                }
            }
            is AuthDomainMsg.RequestAuthMethodResult -> reduceAuthMethodResult(msg, state)
            is AuthDomainMsg.LoginAvailableResult -> {
                // Login availability is handled for the tabbed, login input and last-authorised
                // screens. Other states ignore it.
                when (state) {
                    is TabAuthState -> {
                        when (val result = msg.response) {
                            is Left -> {
                                // Mirrors the phone branch: a phone failure already on screen is
                                // kept, and the network error is shown on the login field.
                                val phoneFailure = (state.step as? TabAuthState.Step.WaitingActions)?.phoneFailure
                                val loginFailure = AuthInputLoginFailure.Network(networkFailure = result.value)
                                state.copy(
                                    step = TabAuthState.Step.WaitingActions(
                                        loginFailure = loginFailure,
                                        phoneFailure = phoneFailure
                                    )
                                ) to emptySet()
                            }
                            is Right -> {
                                // A true result with an e-mail login leads to profile creation. A
                                // true result with any other login stays on the tab with
                                // OnlyRegistrationByMail. A false result leads to password entry.
                                // The tab kept as prevState has both failures cleared.
                                if (result.value) {
                                    if (state.login.isEmail()) {
                                        // Profile creation starts with subscriptions not allowed
                                        // and no failure. Its type is built from the typed login,
                                        // not copied from the tab.
                                        AuthByLoginState.CreateProfileState(
                                            mail = state.login,
                                            step = AuthByLoginState.CreateProfileState.Step.WaitingActions(null),
                                            prevState =
                                                state.copy(
                                                    step = TabAuthState.Step.WaitingActions(null, null)
                                                ),
                                            sourceInternal = state.sourceInternal,
                                            mailSubscriptionsAllowed = false,
                                            authCommonType = AuthorizationCommonType.LoginOrMail(state.login)
                                        ) to emptySet()
                                    } else {
                                        state.copy(
                                            step =
                                                TabAuthState.Step.WaitingActions(
                                                    loginFailure = AuthInputLoginFailure.OnlyRegistrationByMail,
                                                    phoneFailure = null
                                                )
                                        ) to emptySet()
                                    }
                                } else {
                                    // Password entry starts with an empty password and no failure.
                                    // authLogin wraps the typed text as LoginOrMail.
                                    AuthPasswordState.VerifyPassword(
                                        authLogin = UserAuthLogin.LoginOrMail(state.login),
                                        password = "",
                                        step = AuthPasswordState.VerifyPassword.Step.WaitingActions(null),
                                        prevState =
                                            state.copy(
                                                step = TabAuthState.Step.WaitingActions(null, null)
                                            ),
                                        sourceInternal = state.sourceInternal,
                                        authCommonType = AuthorizationCommonType.LoginOrMail(state.login)
                                    ) to emptySet()
                                }
                            }
                        }
                    }
                    is AuthByLoginState.InputLoginState -> {
                        // Same outcomes as the tabbed branch, but with a single failure slot. The
                        // next states reuse this screen's own authCommonType instead of building a
                        // new one.
                        when (val result = msg.response) {
                            is Left -> {
                                val failure =
                                    AuthInputLoginFailure.Network(networkFailure = result.value)
                                state.copy(
                                    step = AuthByLoginState.InputLoginState.Step.WaitingActions(failure)
                                ) to emptySet()
                            }
                            is Right -> {
                                if (result.value) {
                                    if (state.login.isEmail()) {
                                        AuthByLoginState.CreateProfileState(
                                            mail = state.login,
                                            step = AuthByLoginState.CreateProfileState.Step.WaitingActions(null),
                                            prevState =
                                                state.copy(
                                                    step = AuthByLoginState.InputLoginState.Step.WaitingActions(null)
                                                ),
                                            sourceInternal = state.sourceInternal,
                                            mailSubscriptionsAllowed = false,
                                            authCommonType = state.authCommonType
                                        ) to emptySet()
                                    } else {
                                        state.copy(
                                            step =
                                                AuthByLoginState.InputLoginState.Step.WaitingActions(
                                                    failure = AuthInputLoginFailure.OnlyRegistrationByMail
                                                )
                                        ) to emptySet()
                                    }
                                } else {
                                    AuthPasswordState.VerifyPassword(
                                        authLogin = UserAuthLogin.LoginOrMail(state.login),
                                        password = "",
                                        step = AuthPasswordState.VerifyPassword.Step.WaitingActions(null),
                                        prevState =
                                            state.copy(
                                                step = AuthByLoginState.InputLoginState.Step.WaitingActions(null)
                                            ),
                                        sourceInternal = state.sourceInternal,
                                        authCommonType = state.authCommonType
                                    ) to emptySet()
                                }
                            }
                        }
                    }
                    is LastAuthoriseState -> {
                        // The last-authorised value is copied into a local so that the is check
                        // below smart-casts it for the later login reads.
                        val lastAuthorise = state.lastAuthorise
                        if (lastAuthorise is LastAuthoriseType.LoginOrEmail) {
                            // Only a remembered login or e-mail is continued. Any other remembered
                            // type, and any check failure, falls back to the login input screen.
                            when (val result = msg.response) {
                                is Left -> createInitialState(state.startAuthArgs)
                                is Right -> {
                                    if (result.value) {
                                        if (lastAuthorise.login.isEmail()) {
                                            // There is no login screen behind this shortcut. A
                                            // login input prefilled with the remembered e-mail is
                                            // built as prevState, so going back lands on the login
                                            // input.
                                            AuthByLoginState.CreateProfileState(
                                                mail = lastAuthorise.login,
                                                step = AuthByLoginState.CreateProfileState.Step.WaitingActions(null),
                                                prevState =
                                                    AuthByLoginState.InputLoginState(
                                                        login = lastAuthorise.login,
                                                        step = AuthByLoginState.InputLoginState.Step.WaitingActions(null),
                                                        additionalInfo = state.startAuthArgs.additionalInfo,
                                                        userCountry = null,
                                                        sourceInternal = state.sourceInternal,
                                                        authCommonType = AuthorizationCommonType.LoginOrMail(lastAuthorise.login)
                                                    ),
                                                sourceInternal = state.sourceInternal,
                                                mailSubscriptionsAllowed = false,
                                                authCommonType = AuthorizationCommonType.LoginOrMail(lastAuthorise.login)
                                            ) to emptySet()
                                        } else {
                                            // A remembered login that is not an e-mail cannot
                                            // register. Unlike the other screens, no
                                            // OnlyRegistrationByMail message is shown; the flow
                                            // restarts at the login input.
                                            createInitialState(state.startAuthArgs)
                                        }
                                    } else {
                                        // Password entry from the shortcut has no prevState.
                                        AuthPasswordState.VerifyPassword(
                                            authLogin = UserAuthLogin.LoginOrMail(lastAuthorise.login),
                                            password = "",
                                            step = AuthPasswordState.VerifyPassword.Step.WaitingActions(null),
                                            prevState = null,
                                            sourceInternal = state.sourceInternal,
                                            authCommonType = AuthorizationCommonType.LoginOrMail(lastAuthorise.login)
                                        ) to emptySet()
                                    }
                                }
                            }
                        } else {
                            createInitialState(state.startAuthArgs)
                        }
                    }
                    else -> state to emptySet()
                }
            }
            is AuthDomainMsg.OtpCheckingAvailableResult -> {
                // The OTP availability answer is only used while the screen is waiting for it in
                // RequestingOtp. In any other step it is ignored.
                when {
                    state is TabAuthState && state.step is TabAuthState.Step.RequestingOtp ->
                        state.handleTabOtpCheckResult(msg.result)

                    // The phone helper receives the RequestingOtp step typed, because it reads the
                    // phone, availability and reset flags from it.
                    state is AuthByPhoneState.InputPhoneNumber
                            && state.step is AuthByPhoneState.InputPhoneNumber.Step.RequestingOtp ->
                        state.handlePhoneOtpCheckResult(
                            msg.result,
                            state.step as AuthByPhoneState.InputPhoneNumber.Step.RequestingOtp
                        )

                    else -> state to emptySet()
                }
            }
            is AuthDomainMsg.CheckOtpResult -> {
                // A successful OTP check while confirming a mail leads to setting a password for
                // the returned profile. The confirmation screen is kept as prevState.
                when (state) {
                    is AuthPasswordState.ConfirmMailByOTP -> {
                        AuthPasswordState.SetPassword(
                            "",
                            "",
                            user = AuthPasswordState.SetPassword.UserState.UserAvailable(msg.authProfileCombined),
                            authLogin = UserAuthLogin.LoginOrMail(login = state.mail),
                            step = AuthPasswordState.SetPassword.Step.WaitingActions(null),
                            prevState = state,
                            sourceInternal = state.sourceInternal,
                            authCommonType = state.authCommonType
                        ) to emptySet()
                    }
                    else -> state to emptySet()
                }
            }
            is AuthDomainMsg.OtpSendingResult -> {
                // The result of sending an OTP updates the verification screens in place, or lets
                // profile creation continue.
                when (state) {
                    is AuthByPhoneState.VerifyOtp -> {
                        // A failure is stored as a Request failure, and the previous otpId is
                        // kept. A success replaces otpId and clears the failure.
                        val otpState =
                            when (val result = msg.response) {
                                is Left ->
                                    state.copy(
                                        step =
                                            AuthByPhoneState.VerifyOtp.Step.WaitingActions(
                                                failure =
                                                    AuthVerifyOtpFailure.Request(
                                                        failure = result.value
                                                    )
                                            )
                                    )
                                is Right ->
                                    state.copy(
                                        otpId = result.value,
                                        step = AuthByPhoneState.VerifyOtp.Step.WaitingActions(null)
                                    )
                            }
                        // The timing is refreshed on both outcomes, so the resend countdown
                        // restarts from the message's currentTime and retryAfter even after a
                        // failed send.
                        otpState.copy(requestOtpInfo = RequestOtpInfo(msg.currentTime, msg.retryAfter)) to emptySet()
                    }
                    is AuthPasswordState.ConfirmMailByOTP -> {
                        val otpState =
                            when (val result = msg.response) {
                                is Left ->
                                    state.copy(
                                        step =
                                            AuthPasswordState.ConfirmMailByOTP.Step.WaitingActions(
                                                failure =
                                                    AuthVerifyOtpFailure.Request(
                                                        failure = result.value
                                                    )
                                            )
                                    )
                                is Right ->
                                    state.copy(
                                        step = AuthPasswordState.ConfirmMailByOTP.Step.WaitingActions(null),
                                        otpId = result.value
                                    )
                            }
                        // Same handling as phone OTP: the step and otpId come from the outcome,
                        // and the resend timing always comes from the message.
                        otpState.copy(requestOtpInfo = RequestOtpInfo(msg.currentTime, msg.retryAfter)) to emptySet()
                    }
                    is AuthByLoginState.CreateProfileState -> {
                        when (val result = msg.response) {
                            is Left -> {
                                // Captcha and network failures map to their login-field
                                // equivalents. Any other request failure is shown as
                                // TooManyRequests with that failure's retryAfter.
                                state.copy(
                                    step =
                                        AuthByLoginState.CreateProfileState.Step.WaitingActions(
                                            failure =
                                                when (val failure = result.value) {
                                                    is AuthRequestOtpFailure.CaptchaRequired ->
                                                        AuthInputLoginFailure.CaptchaRequired
                                                    is AuthRequestOtpFailure.Network ->
                                                        AuthInputLoginFailure.Network(failure.networkFailure)
                                                    else ->
                                                        AuthInputLoginFailure.TooManyRequests(failure.retryAfter)
                                                }
                                        )
                                ) to emptySet()
                            }
                            is Right -> {
                                // On success the profile screen itself does not change. The effect
                                // carries the mail, otpId, timing, subscription flag, type and
                                // this screen as prevState, which are the same fields the
                                // OpenMailConfirmationByOTP message branch consumes.
                                state to
                                    setOf(
                                        AuthEffect.OpenMailConfirmationByOTP(
                                            mail = state.mail,
                                            step = AuthPasswordState.ConfirmMailByOTP.Step.WaitingActions(null),
                                            otpId = result.value,
                                            requestOtpInfo = RequestOtpInfo(msg.currentTime, msg.retryAfter),
                                            sourceInternal = state.sourceInternal,
                                            prevState = state,
                                            mailSubscriptionsAllowed = state.mailSubscriptionsAllowed,
                                            authCommonType = state.authCommonType
                                        )
                                    )
                            }
                        }
                    }
                    else -> state to emptySet()
                }
            }
            is AuthDomainMsg.OpenMailConfirmationByOTP -> {
                // Builds the mail confirmation screen from the message alone, whatever the current
                // state is. It uses the AuthByMail flow, an empty code and no failure.
                AuthPasswordState.ConfirmMailByOTP(
                    otpCode = "",
                    mail = msg.mail,
                    step = AuthPasswordState.ConfirmMailByOTP.Step.WaitingActions(null),
                    otpId = msg.otpId,
                    flowType = AuthPasswordState.ConfirmMailByOTP.FlowType.AuthByMail,
                    requestOtpInfo = msg.requestOtpInfo,
                    sourceInternal = msg.sourceInternal,
                    prevState = msg.prevState,
                    mailSubscriptionsAllowed = msg.mailSubscriptionsAllowed,
                    authCommonType = msg.authCommonType
                ) to emptySet()
            }
            is AuthDomainMsg.SocialAuthResult -> {
                // Social login results are only handled while a social login is running, on either
                // the social screen or the tabbed screen. In any other state they are dropped.
                when {
                    state is SocialAuthState && state.step is SocialAuthState.Step.StartAuth -> {
                        val socialState = state
                        // Cancelled has no is check because it is a single object. The other two
                        // results carry data.
                        when (msg) {
                            AuthDomainMsg.SocialAuthResult.Cancelled -> {
                                socialState.copy(
                                    step = SocialAuthState.Step.WaitingActions(failure = null, cancelled = true)
                                ) to emptySet()
                            }
                            is AuthDomainMsg.SocialAuthResult.Failure -> {
                                socialState.copy(
                                    step = SocialAuthState.Step.WaitingActions(failure = msg.failure, cancelled = false)
                                ) to emptySet()
                            }
                            is AuthDomainMsg.SocialAuthResult.Success -> {
                                // The cast cannot fail because the guard above already checked for
                                // StartAuth. The social network that was started becomes the type
                                // of the successful login.
                                AuthState.Terminal.Success(
                                    authenticatedUser = msg.authProfileCombined,
                                    type =
                                        AuthorizationCommonType.Socnet(
                                            (socialState.step as SocialAuthState.Step.StartAuth).socNet
                                        ),
                                    sourceInternal = socialState.sourceInternal
                                ) to emptySet()
                            }
                        }
                    }
                    state is TabAuthState && state.step is TabAuthState.Step.StartSocNetAuth -> {
                        val tabAuthState = state
                        when (msg) {
                            is AuthDomainMsg.SocialAuthResult.Cancelled -> {
                                // Cancelling on the tabbed screen clears both field failures and
                                // sets cancelNotify, so the screen can report the cancel.
                                tabAuthState.copy(
                                    step =
                                        TabAuthState.Step.WaitingActions(
                                            loginFailure = null,
                                            phoneFailure = null,
                                            cancelNotify = true
                                        )
                                ) to emptySet()
                            }
                            is AuthDomainMsg.SocialAuthResult.Failure -> {
                                // A social failure on the tabbed screen is shown as a toast step,
                                // not as a field failure.
                                tabAuthState.copy(step = TabAuthState.Step.ShowToast.ShowSocialFailureToast(msg.failure)) to emptySet()
                            }
                            is AuthDomainMsg.SocialAuthResult.Success -> {
                                AuthState.Terminal.Success(
                                    authenticatedUser = msg.authProfileCombined,
                                    type =
                                        AuthorizationCommonType.Socnet(
                                            (tabAuthState.step as TabAuthState.Step.StartSocNetAuth).socNet
                                        ),
                                    sourceInternal = tabAuthState.sourceInternal
                                ) to emptySet()
                            }
                        }
                    }
                    else -> {
                        state to emptySet()
                    }
                }
            }
            is AuthDomainMsg.AuthResult -> {
                // Login results are passed to the helper for the screen that made the request. A
                // result that reaches SetPassword, or any unlisted state, leaves the state
                // unchanged.
                when (state) {
                    is AuthByPhoneState.VerifyOtp -> {
                        state.handleVerifyOtpResult(msg.response)
                    }
                    is AuthPasswordState.VerifyPassword -> {
                        state.handleVerifyPasswordResult(msg.response)
                    }
                    is AuthPasswordState.SetPassword -> {
                        state to emptySet()
                    }
                    is AuthPasswordState.ConfirmMailByOTP -> {
                        state.handleConfirmMailResult(msg.response)
                    }
                    is AuthByLoginState.InputLoginState -> {
                        state.handleLoginResult(msg.response)
                    }
                    is TabAuthState -> {
                        state.handleTabAuthResult(msg.response)
                    }
                    else -> state to emptySet()
                }
            }
            is AuthDomainMsg.CredManagerRequestResult -> {
                when {
                    state is TabAuthState -> {
                        // Saved credentials from the credential manager are used on the tabbed and
                        // login input screens. A failure just returns to waiting with no failure
                        // shown.
                        when (val result: AuthDomainMsg.CredManagerRequestResult = msg) {
                            is AuthDomainMsg.CredManagerRequestResult.Failure -> {
                                state.copy(step = TabAuthState.Step.WaitingActions(null, null)) to emptySet()
                            }
                            is AuthDomainMsg.CredManagerRequestResult.Success -> {
                                // With saved credentials the flow signs in directly. The step
                                // shows the saved login is in use, the type becomes LoginOrMail of
                                // the stored username, and saveToCredManager is false because
                                // these credentials were just read from the store.
                                state.copy(
                                    step = TabAuthState.Step.LoginBySaveCreds,
                                    authCommonType = AuthorizationCommonType.LoginOrMail(login = result.passwordCreds.username)
                                ) to
                                        setOf(
                                            AuthEffect.Auth(
                                                authType =
                                                    AuthType.ByLogin(
                                                        login = result.passwordCreds.username,
                                                        password = result.passwordCreds.password
                                                    ),
                                                sourceInternal = state.sourceInternal,
                                                isPasswordChange = false,
                                                saveToCredManager = false
                                            )
                                        )
                            }
                        }
                    }
                    state is AuthByLoginState.InputLoginState -> {
                        when (val result: AuthDomainMsg.CredManagerRequestResult = msg) {
                            is AuthDomainMsg.CredManagerRequestResult.Failure -> {
                                state.copy(step = AuthByLoginState.InputLoginState.Step.WaitingActions(null)) to emptySet()
                            }
                            is AuthDomainMsg.CredManagerRequestResult.Success -> {
                                // Same sign-in with saved credentials, but the login input screen
                                // shows Loading instead of a dedicated step.
                                state.copy(
                                    step = AuthByLoginState.InputLoginState.Step.Loading,
                                    authCommonType = AuthorizationCommonType.LoginOrMail(login = result.passwordCreds.username)
                                ) to
                                        setOf(
                                            AuthEffect.Auth(
                                                authType =
                                                    AuthType.ByLogin(
                                                        login = result.passwordCreds.username,
                                                        password = result.passwordCreds.password
                                                    ),
                                                sourceInternal = state.sourceInternal,
                                                isPasswordChange = false,
                                                saveToCredManager = false
                                            )
                                        )
                            }
                        }
                    }
                    else -> {
                        state to emptySet()
                    }
                }
            }
            is AuthDomainMsg.ChangePasswordResult -> {
                // The new password result is only used when a signed-in user is known. A
                // SetPassword screen with NoUser ignores it.
                if (state is AuthPasswordState.SetPassword &&
                    state.user is AuthPasswordState.SetPassword.UserState.UserAvailable
                ) {
                    when (val response = msg.response) {
                        is Either.Left -> {
                            // The change failure is stored directly as the step's failure, so the
                            // user can retry on the same screen.
                            state.copy(step = AuthPasswordState.SetPassword.Step.WaitingActions(response.value)) to emptySet()
                        }
                        is Either.Right -> {
                            // The cast cannot fail because the if condition checked for
                            // UserAvailable. The user captured when the screen was built becomes
                            // the authenticated user.
                            AuthState.Terminal.Success(
                                authenticatedUser = (state.user as AuthPasswordState.SetPassword.UserState.UserAvailable).user,
                                type = state.authCommonType,
                                sourceInternal = state.sourceInternal
                            ) to
                                emptySet()
                        }
                    }
                } else {
                    state to emptySet()
                }
            }
            is AuthDomainMsg.SetMailToUserResult -> {
                // Attaching a mail is only handled on the mail confirmation screen. A failure is
                // shown there as an Auth failure.
                if (state is AuthPasswordState.ConfirmMailByOTP) {
                    when (val response = msg.response) {
                        is Either.Left -> {
                            state.copy(
                                step =
                                    AuthPasswordState.ConfirmMailByOTP.Step.WaitingActions(
                                        failure = AuthVerifyOtpFailure.Auth(response.value)
                                    )
                            ) to emptySet()
                        }
                        is Either.Right -> {
                            AuthPasswordState.SetPassword(
                                "",
                                "",
                                user =
                                    when (val user = response.value) {
                                        // A null user from the server becomes NoUser. The
                                        // resulting SetPassword screen will then ignore
                                        // ChangePasswordResult, as the branch above shows.
                                        null -> AuthPasswordState.SetPassword.UserState.NoUser
                                        else -> AuthPasswordState.SetPassword.UserState.UserAvailable(user)
                                    },
                                authLogin = UserAuthLogin.LoginOrMail(login = state.mail),
                                step = AuthPasswordState.SetPassword.Step.WaitingActions(null),
                                prevState = null,
                                sourceInternal = state.sourceInternal,
                                authCommonType = state.authCommonType
                            ) to emptySet()
                        }
                    }
                } else {
                    state to emptySet()
                }
            }
            is AuthDomainMsg.SetPasswordAfterMailAttached -> {
                // Opens password setting for the message's profile and login, whatever the current
                // state is. It has no prevState and uses a ChangePassword type.
                AuthPasswordState.SetPassword(
                    "",
                    "",
                    user = AuthPasswordState.SetPassword.UserState.UserAvailable(msg.authProfileCombined),
                    authLogin = UserAuthLogin.LoginOrMail(login = msg.login),
                    step = AuthPasswordState.SetPassword.Step.WaitingActions(null),
                    prevState = null,
                    sourceInternal = msg.sourceInternal,
                    authCommonType = AuthorizationCommonType.ChangePassword(UserAuthLogin.LoginOrMail(login = msg.login))
                ) to
                    emptySet<AuthEffect>()
            }
            is AuthDomainMsg.ChangeForgottenPassword -> {
                // The forgotten-password request is only handled while the flow is in progress.
                // The email decides the target. For example, an empty email gives
                // ChangePasswordNoMail. A non-empty email that is not confirmed ends the flow with
                // StartAttachMail. A confirmed email gives PasswordConfirmationChoice.
                if (state is AuthState.Progress) {
                    when {
                        msg.email.isEmpty() -> {
                            // The current state becomes prevState, so the no-mail screen can
                            // return to it.
                            AuthPasswordState.ChangePasswordNoMail(
                                sourceInternal = msg.sourceInternal,
                                prevState = state,
                                authCommonType = AuthorizationCommonType.ChangePassword(UserAuthLogin.LoginOrMail(msg.email))
                            ) to emptySet()
                        }
                        msg.email.isNotEmpty() && !msg.isEmailConfirmed -> {
                            // The flow ends as Cancelled and passes the current state as the last
                            // argument. The reason carries the email and isPasswordChange, so the
                            // caller can start attaching the mail.
                            AuthState.Terminal.Cancelled(
                                null,
                                AuthorizationCommonType.ChangePassword(UserAuthLogin.LoginOrMail(msg.email)),
                                AuthState.Terminal.Cancelled.Reason.StartAttachMail(
                                    sourceInternal = msg.sourceInternal,
                                    email = msg.email,
                                    isPasswordChange = true
                                ),
                                state
                            ) to emptySet()
                        }
                        else -> {
                            // A confirmed mail leads to choosing how to confirm the password
                            // change. This screen keeps no prevState.
                            AuthPasswordState.PasswordConfirmationChoice(
                                UserAuthLogin.LoginOrMail(login = msg.email),
                                sourceInternal = msg.sourceInternal
                            ) to emptySet()
                        }
                    }
                } else {
                    state to emptySet()
                }
            }
            is AuthDomainMsg.OutDomainMsg -> {
                // Messages meant for outside this reducer pass through with no change here.
                state to emptySet()
            }
        }
    }

    /**
     * Handles the login result after the user entered an OTP code for a phone. A failure stays on
     * the screen as an Auth failure. A success is routed by flowType.
     */
    private fun AuthByPhoneState.VerifyOtp.handleVerifyOtpResult(response: Either<AuthFailure, AuthProfileCombined>): Pair<AuthState, Set<AuthEffect>> {
        return when (response) {
            is Left -> {
                this.copy(
                    step = AuthByPhoneState.VerifyOtp.Step.WaitingActions(AuthVerifyOtpFailure.Auth(response.value))
                ) to
                    emptySet()
            }
            is Right -> {
                val authProfileCombined = response.value
                when (this.flowType) {
                    AuthByPhoneState.VerifyOtp.FlowType.AuthByPhone -> {
                        // The user is sent to set a password when the number was available or a
                        // reset is needed. Otherwise login succeeds with an Otp type. For example,
                        // isPhoneAvailable false and needResetPassword false give Success;
                        // needResetPassword true gives SetPassword.
                        if (isPhoneAvailable || needResetPassword) {
                            AuthPasswordState.SetPassword(
                                "",
                                "",
                                authLogin = this.userAuthLogin,
                                user = AuthPasswordState.SetPassword.UserState.UserAvailable(authProfileCombined),
                                step = AuthPasswordState.SetPassword.Step.WaitingActions(null),
                                prevState = null,
                                sourceInternal = this.sourceInternal,
                                authCommonType = this.authCommonType
                            ) to emptySet()
                        } else {
                            // The Otp type is rebuilt from the phone number here rather than taken
                            // from this screen's authCommonType.
                            AuthState.Terminal.Success(
                                authenticatedUser = authProfileCombined,
                                type = AuthorizationCommonType.Otp(UserAuthLogin.Phone(phoneNumber = this.userAuthLogin.phoneNumber)),
                                sourceInternal = this.sourceInternal,
                            ) to emptySet()
                        }
                    }
                    // Password recovery always continues to setting a new password. Neither
                    // SetPassword branch keeps a prevState.
                    AuthByPhoneState.VerifyOtp.FlowType.RestorePassword -> {
                        AuthPasswordState.SetPassword(
                            "",
                            "",
                            authLogin = this.userAuthLogin,
                            user = AuthPasswordState.SetPassword.UserState.UserAvailable(authProfileCombined),
                            step = AuthPasswordState.SetPassword.Step.WaitingActions(null),
                            prevState = null,
                            sourceInternal = this.sourceInternal,
                            authCommonType = this.authCommonType
                        ) to emptySet()
                    }
                }
            }
        }
    }

    /**
     * Handles the login result on the mail confirmation screen. Only the RestorePassword flow
     * moves on after success. Other flow types keep the screen unchanged with no effects.
     */
    private fun AuthPasswordState.ConfirmMailByOTP.handleConfirmMailResult(
        response: Either<AuthFailure, AuthProfileCombined>
    ): Pair<AuthState, Set<AuthEffect>> {
        return when (response) {
            is Left -> {
                this.copy(
                    step = AuthPasswordState.ConfirmMailByOTP.Step.WaitingActions(failure = AuthVerifyOtpFailure.Auth(response.value))
                ) to emptySet()
            }
            is Right -> {
                val authProfileCombined = response.value
                when (this.flowType) {
                    AuthPasswordState.ConfirmMailByOTP.FlowType.RestorePassword -> {
                        AuthPasswordState.SetPassword(
                            "",
                            "",
                            authLogin = UserAuthLogin.LoginOrMail(login = this.mail),
                            user = AuthPasswordState.SetPassword.UserState.UserAvailable(authProfileCombined),
                            step = AuthPasswordState.SetPassword.Step.WaitingActions(null),
                            prevState = this.copy(step = AuthPasswordState.ConfirmMailByOTP.Step.WaitingActions(null)),
                            sourceInternal = this.sourceInternal,
                            authCommonType = this.authCommonType
                        ) to emptySet()
                    }
                    else -> {
                        this to emptySet()
                    }
                }
            }
        }
    }

    /**
     * Login input result: a failure is shown as a snackbar step, and a success ends the flow with
     * this screen's type.
     */
    private fun AuthByLoginState.InputLoginState.handleLoginResult(response: Either<AuthFailure, AuthProfileCombined>): Pair<AuthState, Set<AuthEffect>> {
        return when (response) {
            is Left -> {
                this.copy(
                    step = AuthByLoginState.InputLoginState.Step.ShowSnackBar.ShowSnackBarFailure(response.value)
                ) to emptySet()
            }
            is Right -> {
                val authProfileCombined = response.value
                AuthState.Terminal.Success(
                    authenticatedUser = authProfileCombined,
                    type = this.authCommonType,
                    sourceInternal = this.sourceInternal,
                ) to emptySet()
            }
        }
    }

    /**
     * Tabbed screen result: a failure becomes a toast step. On success a missing authCommonType
     * falls back to LoginOrMail of the typed login. For example, a null type with login "x" gives
     * LoginOrMail("x").
     */
    private fun TabAuthState.handleTabAuthResult(response: Either<AuthFailure, AuthProfileCombined>): Pair<AuthState, Set<AuthEffect>> {
        return when (response) {
            is Left -> {
                this.copy(step = TabAuthState.Step.ShowToast.ShowFailureToast(response.value)) to emptySet()
            }
            is Right -> {
                val authProfileCombined = response.value
                AuthState.Terminal.Success(
                    authenticatedUser = authProfileCombined,
                    type = this.authCommonType ?: AuthorizationCommonType.LoginOrMail(login),
                    sourceInternal = this.sourceInternal,
                ) to emptySet()
            }
        }
    }

    /**
     * Password check result. A failure is shown on the password field. A success either ends the
     * flow or, for a password change, continues to setting the new password.
     */
    private fun AuthPasswordState.VerifyPassword.handleVerifyPasswordResult(
        response: Either<AuthFailure, AuthProfileCombined>
    ): Pair<AuthState, Set<AuthEffect>> {
        return when (response) {
            is Left -> {
                this.copy(
                    step = AuthPasswordState.VerifyPassword.Step.WaitingActions(AuthInputPasswordFailure.Auth(response.value))
                ) to emptySet()
            }
            is Right -> {
                val authProfileCombined = response.value
                when (this.authCommonType) {
                    is AuthorizationCommonType.ChangePassword -> {
                        // During a password change the verified user goes on to set a new
                        // password. The same prevState is carried forward, so going back skips
                        // this verification screen.
                        AuthPasswordState.SetPassword(
                            "",
                            "",
                            authLogin = this.authLogin,
                            user = AuthPasswordState.SetPassword.UserState.UserAvailable(authProfileCombined),
                            step = AuthPasswordState.SetPassword.Step.WaitingActions(null),
                            prevState = this.prevState,
                            sourceInternal = this.sourceInternal,
                            authCommonType = this.authCommonType as AuthorizationCommonType.ChangePassword
                        ) to emptySet()
                    }
                    else -> {
                        AuthState.Terminal.Success(
                            authenticatedUser = authProfileCombined,
                            type = this.authCommonType,
                            sourceInternal = this.sourceInternal
                        ) to emptySet()
                    }
                }
            }
        }
    }

    /**
     * Turns the OTP availability answer into the next phone-flow state. The phone and the flags
     * come from the step that requested the check, not from the current input.
     */
    private fun AuthByPhoneState.InputPhoneNumber.handlePhoneOtpCheckResult(
        result: OtpCheckingResult,
        step: AuthByPhoneState.InputPhoneNumber.Step.RequestingOtp
    ): Pair<AuthState, Set<AuthEffect>> {
        val phone = step.phoneNumber
        val isPhoneAvailable = step.isPhoneAvailable
        return when (result) {
            is OtpCheckingResult.Failure -> {
                // All four request failures are mapped, so a new failure type would stop this when
                // from compiling. An unsupported country carries isPhoneAvailable, so the screen
                // can tell the two cases apart.
                val failure =
                    when (val requestFailure = result.failure) {
                        is AuthRequestOtpFailure.Network ->
                            AuthInputPhoneFailure.Network(requestFailure.networkFailure)
                        is AuthRequestOtpFailure.TooManyRequests ->
                            AuthInputPhoneFailure.TooManyRequests(requestFailure.retryAfter)
                        is AuthRequestOtpFailure.CaptchaRequired ->
                            AuthInputPhoneFailure.CaptchaRequired
                        is AuthRequestOtpFailure.UnsupportedOtpCountry ->
                            AuthInputPhoneFailure.UnsupportedOtpCountry(isPhoneAvailable)
                    }

                this.copy(step = AuthByPhoneState.InputPhoneNumber.Step.WaitingActions(failure = failure)) to
                    emptySet()
            }

            is OtpCheckingResult.NotAvailable -> {
                // When OTP cannot be used, an available number has no password to fall back on, so
                // the country is reported as unsupported. An unavailable number goes to password
                // entry. For example, isPhoneAvailable true gives the error, and false gives
                // VerifyPassword.
                if (isPhoneAvailable) {
                    this.copy(step = AuthByPhoneState.InputPhoneNumber.Step.WaitingActions(
                        failure = AuthInputPhoneFailure.UnsupportedOtpCountry(isPhoneAvailable)
                    )) to
                            emptySet()
                } else {
                    AuthPasswordState.VerifyPassword(
                        authLogin = UserAuthLogin.Phone(phoneNumber = phone),
                        password = "",
                        step = AuthPasswordState.VerifyPassword.Step.WaitingActions(null),
                        prevState =
                            this.copy(
                                step = AuthByPhoneState.InputPhoneNumber.Step.WaitingActions(null)
                            ),
                        sourceInternal = this.sourceInternal,
                        authCommonType = this.authCommonType ?: AuthorizationCommonType.PhoneWithPassword(phone)
                    ) to
                        emptySet()
                }
            }

            is OtpCheckingResult.Available -> {
                // OTP was sent: verification opens with the returned otpId and timing. The
                // needResetPassword flag carried in the step decides, after a successful code,
                // whether handleVerifyOtpResult asks for a new password.
                AuthByPhoneState.VerifyOtp(
                    "",
                    userAuthLogin = UserAuthLogin.Phone(phoneNumber = phone),
                    isPhoneAvailable = isPhoneAvailable,
                    needResetPassword = step.needResetPassword,
                    requestOtpInfo = RequestOtpInfo(result.currentTime, result.retryAfter),
                    otpId = result.otpId,
                    step = AuthByPhoneState.VerifyOtp.Step.WaitingActions(null),
                    flowType = AuthByPhoneState.VerifyOtp.FlowType.AuthByPhone,
                    prevState = this.copy(step = AuthByPhoneState.InputPhoneNumber.Step.WaitingActions(null)),
                    sourceInternal = this.sourceInternal,
                    authCommonType = this.authCommonType ?: AuthorizationCommonType.Otp(UserAuthLogin.Phone(phoneNumber = phone))
                ) to
                    emptySet()
            }
        }
    }

    /**
     * Tabbed-screen version of the OTP availability handling. It checks the step itself and
     * ignores the answer unless the step is RequestingOtp.
     */
    private fun TabAuthState.handleTabOtpCheckResult(result: OtpCheckingResult): Pair<AuthState, Set<AuthEffect>> {
        val step =
            this.step as? TabAuthState.Step.RequestingOtp
                ?: return this to emptySet()
        val phone = step.phoneNumber
        val isPhoneAvailable = step.isPhoneAvailable
        return when (result) {
            is OtpCheckingResult.Failure -> {
                val failure =
                    when (val requestFailure = result.failure) {
                        is AuthRequestOtpFailure.Network ->
                            AuthInputPhoneFailure.Network(requestFailure.networkFailure)
                        is AuthRequestOtpFailure.TooManyRequests ->
                            AuthInputPhoneFailure.TooManyRequests(requestFailure.retryAfter)
                        // CaptchaRequired is a single object, so it is matched without is.
                        AuthRequestOtpFailure.CaptchaRequired -> AuthInputPhoneFailure.CaptchaRequired
                        is AuthRequestOtpFailure.UnsupportedOtpCountry ->
                            AuthInputPhoneFailure.UnsupportedOtpCountry(isPhoneAvailable)
                    }

                // A failure is shown on the phone field, and any login failure is cleared.
                this.copy(step = TabAuthState.Step.WaitingActions(loginFailure = null, phoneFailure = failure)) to
                    emptySet()
            }

            is OtpCheckingResult.NotAvailable -> {
                // Same rule as on the phone screen: an available number is told the country is
                // unsupported, and an unavailable one goes to password entry.
                if (isPhoneAvailable) {
                    this.copy(step = TabAuthState.Step.WaitingActions(
                        loginFailure = null,
                        phoneFailure = AuthInputPhoneFailure.UnsupportedOtpCountry(isPhoneAvailable)
                    )) to
                            emptySet()
                } else {
                    AuthPasswordState.VerifyPassword(
                        authLogin = UserAuthLogin.Phone(phoneNumber = phone),
                        password = "",
                        step = AuthPasswordState.VerifyPassword.Step.WaitingActions(null),
                        prevState =
                            this.copy(
                                step = TabAuthState.Step.WaitingActions(null, null)
                            ),
                        sourceInternal = this.sourceInternal,
                        authCommonType = this.authCommonType ?: AuthorizationCommonType.PhoneWithPassword(phone)
                    ) to
                        emptySet()
                }
            }

            is OtpCheckingResult.Available -> {
                // Differs from the phone-screen version in two ways: needResetPassword is always
                // false, and the type is always built as Otp for the phone, ignoring any stored
                // type.
                AuthByPhoneState.VerifyOtp(
                    "",
                    userAuthLogin = UserAuthLogin.Phone(phoneNumber = phone),
                    isPhoneAvailable = isPhoneAvailable,
                    needResetPassword = false,
                    requestOtpInfo = RequestOtpInfo(result.currentTime, result.retryAfter),
                    otpId = result.otpId,
                    step = AuthByPhoneState.VerifyOtp.Step.WaitingActions(null),
                    flowType = AuthByPhoneState.VerifyOtp.FlowType.AuthByPhone,
                    prevState = this.copy(step = TabAuthState.Step.WaitingActions(null, null)),
                    sourceInternal = this.sourceInternal,
                    authCommonType = AuthorizationCommonType.Otp(UserAuthLogin.Phone(phoneNumber = phone))
                ) to
                    emptySet()
            }
        }
    }

    /**
     * Routes the server's chosen auth method for the tabbed, phone input and last-authorised
     * screens. Each route requires the login to be a phone. Every other combination is ignored.
     */
    private fun reduceAuthMethodResult(
        result: AuthDomainMsg.RequestAuthMethodResult,
        state: AuthState
    ): Pair<AuthState, Set<AuthEffect>> =
        when {
            // A failed request is shown as a network failure on the phone field.
            state is TabAuthState && result.userAuthLogin is UserAuthLogin.Phone -> when (val response = result.response) {
                is Left -> state.copy(
                    step = TabAuthState.Step.WaitingActions(
                        loginFailure = null,
                        phoneFailure = AuthInputPhoneFailure.Network(response.value)
                    )
                ) to emptySet()
                is Right -> {
                    // OTP goes back to RequestingOtp with isPhoneAvailable false and asks whether
                    // OTP can be used. Password goes straight to password entry with the tab as
                    // prevState. This when covers every method, so a new method must be added
                    // here.
                    when (response.value.method) {
                        AuthMethod.OTP -> {
                            state.copy(
                                step = TabAuthState.Step.RequestingOtp(
                                    false,
                                    (result.userAuthLogin as UserAuthLogin.Phone).phoneNumber
                                )
                            ) to setOf(AuthEffect.CheckOtpAvailable((result.userAuthLogin as UserAuthLogin.Phone).phoneNumber))
                        }
                        AuthMethod.Password -> {
                            AuthPasswordState.VerifyPassword(
                                authLogin = result.userAuthLogin,
                                password = "",
                                step = AuthPasswordState.VerifyPassword.Step.WaitingActions(null),
                                prevState = state.copy(
                                    step = TabAuthState.Step.WaitingActions(null, null)
                                ),
                                sourceInternal = state.sourceInternal,
                                authCommonType = state.authCommonType
                                    ?: AuthorizationCommonType.PhoneWithPassword((result.userAuthLogin as UserAuthLogin.Phone).phoneNumber)
                            ) to emptySet()
                        }
                    }
                }
            }
            // A failed request is shown as a network failure on the phone input screen.
            state is AuthByPhoneState.InputPhoneNumber && result.userAuthLogin is UserAuthLogin.Phone -> when (val response = result.response) {
                is Left -> state.copy(
                    step = AuthByPhoneState.InputPhoneNumber.Step.WaitingActions(
                        failure = AuthInputPhoneFailure.Network(response.value)
                    )
                ) to
                    emptySet()

                is Right -> {
                    when {
                        // Password is chosen only when no reset is needed. A Password method with
                        // needResetPassword set goes through the OTP branch so the reset can run.
                        response.value.method == AuthMethod.Password && !response.value.needResetPassword -> {
                            AuthPasswordState.VerifyPassword(
                                authLogin = result.userAuthLogin,
                                password = "",
                                step = AuthPasswordState.VerifyPassword.Step.WaitingActions(null),
                                prevState =
                                    state.copy(
                                        step = AuthByPhoneState.InputPhoneNumber.Step.WaitingActions(null)
                                    ),
                                sourceInternal = state.sourceInternal,
                                authCommonType = state.authCommonType
                                    ?: AuthorizationCommonType.PhoneWithPassword(result.userAuthLogin.phoneNumber)
                            ) to
                                emptySet()
                        }
                        // The trace for a reset: the method is Password and needResetPassword is
                        // true. That gives RequestingOtp(false, true, phone).
                        // handlePhoneOtpCheckResult copies true into VerifyOtp.needResetPassword,
                        // and handleVerifyOtpResult then sends the user to SetPassword.
                        response.value.method == AuthMethod.OTP || response.value.needResetPassword -> {
                            val phone = (result.userAuthLogin as UserAuthLogin.Phone).phoneNumber
                            state.copy(
                                step = AuthByPhoneState.InputPhoneNumber.Step.RequestingOtp(
                                    false,
                                    response.value.needResetPassword,
                                    phone
                                )
                            ) to setOf(AuthEffect.CheckOtpAvailable((result.userAuthLogin as UserAuthLogin.Phone).phoneNumber))
                        }
                        else -> {
                            state to emptySet()
                        }
                    }
                }
            }
            // The last-authorised shortcut goes straight to code sending or password entry. A
            // failed request restarts at the login input.
            state is LastAuthoriseState && result.userAuthLogin is UserAuthLogin.Phone -> when (val response = result.response) {
                is Left -> createInitialState(state.startAuthArgs)
                is Right -> {
                    when (response.value.method) {
                        AuthMethod.OTP -> {
                            AuthByPhoneState.VerifyOtp(
                                "",
                                userAuthLogin = UserAuthLogin.Phone((result.userAuthLogin as UserAuthLogin.Phone).phoneNumber),
                                isPhoneAvailable =
                                    when (val step = state.step) {
                                        is LastAuthoriseState.Step.CheckingLoginAvailable -> false
                                        is LastAuthoriseState.Step.CheckingPhoneAvailability -> false
                                        is LastAuthoriseState.Step.RequestingAuthMethod -> step.isPhoneAvailable
                                        is LastAuthoriseState.Step.WaitingActions -> false
                                    },
                                needResetPassword = response.value.needResetPassword,
                                requestOtpInfo = RequestOtpInfo(currentTimeProvider.currentTime, 0),
                                otpId = "",
                                step = AuthByPhoneState.VerifyOtp.Step.Loading,
                                prevState = null,
                                flowType = AuthByPhoneState.VerifyOtp.FlowType.AuthByPhone,
                                sourceInternal = state.sourceInternal,
                                authCommonType = AuthorizationCommonType.Otp(UserAuthLogin.Phone((result.userAuthLogin as UserAuthLogin.Phone).phoneNumber))
                            ) to setOf(
                                AuthEffect.SendOtp(UserAuthLogin.Phone((result.userAuthLogin as UserAuthLogin.Phone).phoneNumber))
                            )
                        }
                        AuthMethod.Password -> {
                            // Password entry from the shortcut has no prevState and always uses a
                            // PhoneWithPassword type.
                            AuthPasswordState.VerifyPassword(
                                authLogin = result.userAuthLogin,
                                password = "",
                                step = AuthPasswordState.VerifyPassword.Step.WaitingActions(null),
                                prevState = null,
                                sourceInternal = state.sourceInternal,
                                authCommonType =
                                    AuthorizationCommonType.PhoneWithPassword(
                                        phoneNumber = (result.userAuthLogin as UserAuthLogin.Phone).phoneNumber
                                    )
                            ) to emptySet()
                        }
                    }
                }
            }
            else -> {
                state to emptySet()
            }
        }

    // Falls back to the login input screen built from the start arguments.
    private fun createInitialState(args: StartAuthArgs): Pair<AuthState, Set<AuthEffect>> {
        // The country list is always requested. A saved-credential request is added only when the
        // start arguments ask for one and no relogin message is shown. For example,
        // needRequestCredential true with null additionalInfo gives both effects, while
        // showReloginMessage true gives only LoadCountryList.
        val effects = mutableSetOf<AuthEffect>(AuthEffect.LoadCountryList)
        if (args.needRequestCredential && args.additionalInfo?.showReloginMessage != true) {
            effects.add(AuthEffect.GetCredentialRequest(args.sourceInternal))
        }
        // A missing login becomes an empty field. The type is LoginOrMail of that same text, and
        // the country is left for the CountryLoadingResult branch to fill.
        return AuthByLoginState.InputLoginState(
            login = args.login.orEmpty(),
            step =
                if (args.additionalInfo?.showReloginMessage == true) {
                    AuthByLoginState.InputLoginState.Step.ShowSnackBar.ShowReloginMessage(args.sourceInternal)
                } else {
                    AuthByLoginState.InputLoginState.Step.WaitingActions(null)
                },
            additionalInfo = args.additionalInfo,
            userCountry = null,
            sourceInternal = args.sourceInternal,
            authCommonType = AuthorizationCommonType.LoginOrMail(args.login.orEmpty())
        ) to
            effects
    }
}
