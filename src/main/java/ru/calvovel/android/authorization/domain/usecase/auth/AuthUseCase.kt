/*
 * Signs a user in by login, OTP, phone with password or one-time sid through the repository and
 * turns the network result into either credentials or an AuthFailure. invoke picks the repository
 * call and reports success or failure to analytics when asked. It then maps the HTTP status of any
 * failure. authByLogin adds an optional credential-manager save after a successful login. No state
 * is kept between calls.
 */
package ru.calvovel.android.authorization.domain.usecase.auth

import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.authorization.analytics.AuthAnalytics
import ru.calvovel.android.authorization.analytics.AuthFailedAnalyticData
import ru.calvovel.android.authorization.analytics.AuthorisationOtpFailedReason
import ru.calvovel.android.authorization.domain.AuthRepository
import ru.calvovel.android.authorization.domain.CredentialManagerRepository
import ru.calvovel.android.authorization.domain.scenario.AuthType
import ru.calvovel.android.core.models.UserAuthCredentials
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.getCodeOrNull

class AuthUseCase(
    private val repository: AuthRepository,
    private val authAnalytics: AuthAnalytics,
    private val credManagerRepository: CredentialManagerRepository,
) {
    suspend operator fun invoke(
        authType: AuthType,
        sourceInternal: SourceInternal,
        saveToCredManager: Boolean,
        sendAuthAnalytic: Boolean,
    ): Either<AuthFailure, UserAuthCredentials> {
        // Built from the same AuthType before the request, because both result branches below
        // report it to analytics.
        val authorizationType = when (authType) {
            is AuthType.ByLogin -> AuthorizationCommonType.LoginOrMail(authType.login)
            is AuthType.ByOtp -> AuthorizationCommonType.Otp(authType.userAuthLogin)
            is AuthType.ByPhone -> AuthorizationCommonType.PhoneWithPassword(authType.userPhoneNumber)
            is AuthType.ByOnetimeSid -> AuthorizationCommonType.OnetimeSid(authType.sid)
        }
        // Only the login path goes through authByLogin, so only it can save credentials. The other
        // three paths ignore saveToCredManager.
        val result = when (authType) {
            is AuthType.ByLogin -> authByLogin(authType, saveToCredManager)
            is AuthType.ByOtp -> repository.authByOtp(otpId = authType.otpId, code = authType.code)
            is AuthType.ByPhone -> repository.authByPhone(
                authType.userPhoneNumber.codeWithNumber,
                authType.userPhoneNumber.country,
                authType.password
            )
            is AuthType.ByOnetimeSid -> repository.authByOnetimeSid(authType.sid)
        }
        return when (result) {
            is Either.Left -> {
                // Analytics are logged before mapping, so they see the raw NetworkFailure, not the
                // AuthFailure.
                logAnalyticIfNeeded(sendAuthAnalytic, result, authType, authorizationType, sourceInternal)
                Either.Left(
                    when ((result.value as? NetworkFailure.HttpFailure)?.code) {
                        401 -> AuthFailure.WrongAuthData
                        // A 422 counts as wrong data only for OTP, such as a mistyped code. For
                        // login, phone and sid it becomes ValidationFailure.
                        VALIDATION_ERROR_CODE ->
                            if (authType is AuthType.ByOtp)
                                AuthFailure.WrongAuthData
                            else AuthFailure.ValidationFailure
                        else -> AuthFailure.RequestFailure(result.value)
                    }
                )
            }
            is Either.Right -> {
                logAnalyticIfNeeded(sendAuthAnalytic, result, authType, authorizationType, sourceInternal)
                result
            }
        }
    }

    /**
     * The failure data is built even when sendAuthAnalytic is false. Only the authFailure and
     * authSuccess calls depend on the flag.
     */
    private fun logAnalyticIfNeeded(
        sendAuthAnalytic: Boolean,
        result: Either<NetworkFailure, UserAuthCredentials>,
        authType: AuthType,
        authorizationType: AuthorizationCommonType,
        sourceInternal: SourceInternal,
    ) {
        if (result is Either.Left) {
            val analyticData: AuthFailedAnalyticData
            val errorCode = (result.value.errorCode())
            val errorReason = AuthorisationOtpFailedReason.getByCode(result.value.getCodeOrNull())
            when (authType) {
                is AuthType.ByLogin, is AuthType.ByPhone, is AuthType.ByOtp -> {
                    analyticData = AuthFailedAnalyticData.CommonError(errorCode)
                    if (sendAuthAnalytic) authAnalytics.authFailure(
                        authorizationType,
                        isRegistration = false,
                        sourceInternal = sourceInternal,
                        isOtpType = authType is AuthType.ByOtp,
                        failedAnalyticData = analyticData
                    )
                }

                is AuthType.ByOnetimeSid -> {
                    // In this branch authType is ByOnetimeSid, so isOtpType below is always false.
                    analyticData = AuthFailedAnalyticData.OneTimeSidError(errorCode, errorReason)
                    if (sendAuthAnalytic) authAnalytics.authFailure(
                        authorizationType,
                        isRegistration = false,
                        sourceInternal = sourceInternal,
                        isOtpType = authType is AuthType.ByOtp,
                        failedAnalyticData = analyticData
                    )
                }
            }
        } else {
            if (sendAuthAnalytic) {
                authAnalytics.authSuccess(
                    authorizationType,
                    false,
                    sourceInternal,
                    isOtpType = authType is AuthType.ByOtp
                )
            }
        }
    }

    /**
     * Credentials are saved only when the repository returned Right and saveToCredManager is true.
     * The repository result is returned unchanged either way.
     */
    suspend fun authByLogin(
        login: AuthType.ByLogin,
        saveToCredManager: Boolean,
    ): Either<NetworkFailure, UserAuthCredentials> {
        val authResult = repository.authByLogin(
            login.login,
            login.password,
        )
        if (authResult is Either.Right) {
            if (saveToCredManager) credManagerRepository.saveCredential(login.login, login.password)
        }
        return authResult
    }

    /**
     * Prefers the title of the HTTP error body. Otherwise the code from getCodeOrNull is turned
     * into text.
     */
    private fun NetworkFailure.errorCode(): String =
        (this as? NetworkFailure.HttpFailure)?.foundationError?.title
            ?: this.getCodeOrNull().toString()

    companion object {
        const val VALIDATION_ERROR_CODE = 422
    }
}
