package ru.calvovel.android.auth.core

import ru.calvovel.android.account.domain.credentials.GetUserCredentialsUseCase
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.account.domain.user.UpdateUserMailUseCase
import ru.calvovel.android.auth.core.models.AuthEffect
import ru.calvovel.android.auth.core.models.msg.AuthDomainMsg
import ru.calvovel.android.authorization.domain.AuthStatusHolder
import ru.calvovel.android.authorization.domain.CredentialManagerRepository
import ru.calvovel.android.authorization.domain.scenario.AuthUserScenario
import ru.calvovel.android.authorization.domain.scenario.CheckOtpAvailableScenario
import ru.calvovel.android.authorization.domain.scenario.RalvaNoNumberScenario
import ru.calvovel.android.authorization.domain.scenario.SetMailFailure
import ru.calvovel.android.authorization.domain.scenario.SetMailToUserScenario
import ru.calvovel.android.authorization.domain.social.GetSocialNetworksUseCase
import ru.calvovel.android.authorization.domain.social.SocialAuthScenario
import ru.calvovel.android.authorization.domain.toplevel.UpdateUserPasswordScenario
import ru.calvovel.android.authorization.domain.usecase.CheckOtpUseCase
import ru.calvovel.android.authorization.domain.usecase.RequestCountriesUseCase
import ru.calvovel.android.authorization.domain.usecase.SetPhoneFailure
import ru.calvovel.android.authorization.domain.usecase.auth.AuthFailure
import ru.calvovel.android.authorization.domain.usecase.auth.AuthUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.CheckLoginAvailableUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.CheckPhoneAvailableUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.GetAuthMethodUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.MergeType
import ru.calvovel.android.authorization.domain.usecase.auth.SendOtpUseCase
import ru.calvovel.android.authorization.models.AuthProfileCombined
import ru.calvovel.android.authorization.models.failures.AuthSetNewPasswordFailure
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.lastlogin.domain.usecase.GetLastAuthoriseUseCase

/**
 * Runs each effect of the auth flow by calling one use case or scenario and sends the outcome back
 * as a domain message; it holds no state between calls.
 */
internal class AuthEffectHandlerImpl(
    private val authUserScenario: AuthUserScenario,
    private val ralvaNoNumberScenario: RalvaNoNumberScenario,
    private val requestCountriesUseCase: RequestCountriesUseCase,
    private val sendOtpUseCase: SendOtpUseCase,
    private val checkPhoneAvailableUseCase: CheckPhoneAvailableUseCase,
    private val checkLoginAvailableUseCase: CheckLoginAvailableUseCase,
    private val socialAuthScenario: SocialAuthScenario,
    private val currentTimeProvider: CurrentTimeProvider,
    private val checkOtpAvailableScenario: CheckOtpAvailableScenario,
    private val setMailToUserScenario: SetMailToUserScenario,
    private val accountProvider: AccountProvider,
    private val updateUserPasswordScenario: UpdateUserPasswordScenario,
    private val updateUserMailUseCase: UpdateUserMailUseCase,
    private val checkOtpUseCase: CheckOtpUseCase,
    private val authUseCase: AuthUseCase,
    private val credentialManagerRepository: CredentialManagerRepository,
    private val getAuthMethodUseCase: GetAuthMethodUseCase,
    private val getUserCredentialsUseCase: GetUserCredentialsUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val getSocialNetworksUseCase: GetSocialNetworksUseCase,
    private val authStatusHolder: AuthStatusHolder,
    private val getLastAuthoriseUseCase: GetLastAuthoriseUseCase,
) : AuthEffectHandler {

    override suspend fun invoke(effect: AuthEffect, dispatch: suspend (AuthDomainMsg) -> Unit) {
        when (effect) {
            is AuthEffect.CheckPhoneAvailable -> checkPhoneAvailableUseCase(
                effect.phoneNumber.codeWithNumber,
                effect.phoneNumber.country
            ).let { dispatch(AuthDomainMsg.PhoneAvailableResult(effect.phoneNumber, it)) }

            is AuthEffect.CheckOtpAvailable -> checkOtpAvailableScenario(effect.phoneNumber, false)
                .let { dispatch(AuthDomainMsg.OtpCheckingAvailableResult(it)) }

            // A free phone is registered by the code sent to it; the new user is answered as an
            // authorisation result.
            is AuthEffect.Register -> {
                val result = when (
                    val registered = ralvaNoNumberScenario(
                        effect.otpId,
                        effect.code,
                        effect.userPhoneNumber,
                        true,
                        effect.sourceInternal
                    )
                ) {
                    is Either.Left -> Either.Left(registered.value.toAuthFailure())
                    is Either.Right -> currentProfile()?.let { Either.Right(it) }
                        ?: Either.Left(AuthFailure.WrongAuthData)
                }
                dispatch(AuthDomainMsg.AuthResult(result))
            }

            is AuthEffect.CheckLoginAvailable -> checkLoginAvailableUseCase(effect.login)
                .let { dispatch(AuthDomainMsg.LoginAvailableResult(it)) }

            is AuthEffect.RequestAuthMethod -> getAuthMethodUseCase(effect.userAuthLogin)
                .let { dispatch(AuthDomainMsg.RequestAuthMethodResult(it, effect.userAuthLogin)) }

            AuthEffect.LoadCountryList -> requestCountriesUseCase(true)
                .let { dispatch(AuthDomainMsg.CountryLoadingResult(it)) }

            is AuthEffect.SendOtp -> {
                val sent = sendOtpUseCase(effect.userAuthLogin)
                val retryAfter = when (sent) {
                    is Either.Left -> sent.value.retryAfter
                    is Either.Right -> sent.value.retryAfter
                }
                // Success keeps only the code id; the retry delay travels beside it so failures
                // can carry one too.
                val response = when (sent) {
                    is Either.Left -> sent
                    is Either.Right -> Either.Right(sent.value.otpId)
                }
                dispatch(
                    AuthDomainMsg.OtpSendingResult(
                        response,
                        currentTimeProvider.currentTime,
                        retryAfter ?: DEFAULT_RETRY_AFTER_SECONDS
                    )
                )
            }

            is AuthEffect.Auth -> authUserScenario(
                authType = effect.authType,
                sourceInternal = effect.sourceInternal,
                saveToCredManager = effect.saveToCredManager,
                sendAuthAnalytic = true,
                mergeType = MergeType.DEFAULT
            ).let { dispatch(AuthDomainMsg.AuthResult(it)) }

            AuthEffect.LoadSocNetLists -> getSocialNetworksUseCase()
                .let { dispatch(AuthDomainMsg.SocNetLoadingResult(it)) }

            // No result means the user left the social network's screen.
            is AuthEffect.SocialAuth -> dispatch(
                when (
                    val result = socialAuthScenario(
                        effect.socNet,
                        effect.sourceInternal,
                        needMerge = true,
                        sendAuthAnalytic = true
                    )
                ) {
                    null -> AuthDomainMsg.SocialAuthResult.Cancelled
                    is Either.Left -> AuthDomainMsg.SocialAuthResult.Failure(result.value)
                    is Either.Right -> AuthDomainMsg.SocialAuthResult.Success(result.value)
                }
            )

            is AuthEffect.ChangePassword -> {
                val user = accountProvider.user
                // With no signed-in user there is no account to change the password of.
                val result = if (user == null) {
                    Either.Left(AuthSetNewPasswordFailure.Auth(AuthFailure.WrongAuthData))
                } else {
                    updateUserPasswordScenario(user, effect.password, effect.confirmPassword)
                }
                dispatch(AuthDomainMsg.ChangePasswordResult(result))
            }

            is AuthEffect.RequestUserForgottenPassword -> {
                val user = accountProvider.user
                dispatch(
                    AuthDomainMsg.ChangeForgottenPassword(
                        email = user?.email.orEmpty(),
                        isEmailConfirmed = user?.isMailConfirmed == true,
                        sourceInternal = effect.sourceInternal
                    )
                )
            }

            is AuthEffect.SetPasswordAfterMailAttached -> currentProfile()?.let {
                dispatch(AuthDomainMsg.SetPasswordAfterMailAttached(effect.login, effect.sourceInternal, it))
            }

            is AuthEffect.SetMailToUser -> {
                val result = when (
                    val attached = setMailToUserScenario(
                        effect.code,
                        effect.email,
                        effect.otpId,
                        effect.mailSubscriptionsAllowed,
                        effect.sourceInternal
                    )
                ) {
                    is Either.Left -> Either.Left(attached.value.toAuthFailure())
                    is Either.Right -> {
                        // The confirmed address goes into the stored user before the profile is
                        // handed on to the password step.
                        accountProvider.user?.let { updateUserMailUseCase(it, effect.email, true) }
                        Either.Right(currentProfile())
                    }
                }
                dispatch(AuthDomainMsg.SetMailToUserResult(result))
            }

            is AuthEffect.CheckLastAuthorise -> dispatch(
                AuthDomainMsg.OutDomainMsg.StartAuth(effect.startAuthArgs, getLastAuthoriseUseCase())
            )

            is AuthEffect.CheckOtp -> {
                val profile = currentProfile() ?: return
                dispatch(AuthDomainMsg.CheckOtpResult(checkOtpUseCase(effect.otpId, effect.code), profile))
            }

            is AuthEffect.GetCredentialRequest -> dispatch(
                when (val credential = credentialManagerRepository.getCredential()) {
                    is Either.Left -> AuthDomainMsg.CredManagerRequestResult.Failure(credential.value)
                    is Either.Right -> AuthDomainMsg.CredManagerRequestResult.Success(credential.value)
                }
            )

            // A flow started again skips the last-sign-in offer.
            is AuthEffect.StartAuthorisationFlow -> dispatch(
                AuthDomainMsg.OutDomainMsg.StartAuth(effect.startAuthArgs, null)
            )

            is AuthEffect.OpenMailConfirmationByOTP -> dispatch(
                AuthDomainMsg.OpenMailConfirmationByOTP(
                    mail = effect.mail,
                    step = effect.step,
                    otpId = effect.otpId,
                    requestOtpInfo = effect.requestOtpInfo,
                    sourceInternal = effect.sourceInternal,
                    prevState = effect.prevState,
                    mailSubscriptionsAllowed = effect.mailSubscriptionsAllowed,
                    authCommonType = effect.authCommonType
                )
            )
        }
    }

    /**
     * The signed-in user with the stored credentials, or null while either is missing.
     */
    private suspend fun currentProfile(): AuthProfileCombined? {
        val user = getUserUseCase() ?: return null
        val credentials = getUserCredentialsUseCase() ?: return null
        return AuthProfileCombined(user, credentials)
    }

    private fun SetPhoneFailure.toAuthFailure(): AuthFailure = when (this) {
        is SetPhoneFailure.Network -> AuthFailure.RequestFailure(failure)
        is SetPhoneFailure.ServerForbiddenError -> AuthFailure.ServerForbiddenError(failure)
        is SetPhoneFailure.WrongAuthData -> AuthFailure.WrongAuthData
        // The phone still waits for a second confirmation: it is not registered yet.
        is SetPhoneFailure.ConfirmMfa -> AuthFailure.ValidationFailure
    }

    private fun SetMailFailure.toAuthFailure(): AuthFailure = when (this) {
        is SetMailFailure.Network -> AuthFailure.RequestFailure(failure)
        is SetMailFailure.ServerForbiddenError -> AuthFailure.ServerForbiddenError(failure)
        SetMailFailure.WrongAuthData -> AuthFailure.WrongAuthData
        // The address still waits for a second confirmation: it is not attached yet.
        is SetMailFailure.ConfirmMfa -> AuthFailure.ValidationFailure
    }

    private companion object {
        // The delay before another code may be asked for when the server names none.
        const val DEFAULT_RETRY_AFTER_SECONDS = 60
    }
}
