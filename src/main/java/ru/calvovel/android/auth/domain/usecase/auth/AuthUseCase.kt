/*
 * Signs a user in with one of five credential kinds, turns a repository failure into an
 * AuthFailure, and reports each outcome to analytics. The incoming AuthType is matched twice: once
 * into an analytics type and once into the matching repository call. On failure, the HTTP status
 * picks the AuthFailure case while the error title or code goes to analytics. On success, the
 * repository's string is passed on unchanged.
 */
package ru.calvovel.android.auth.domain.usecase.auth

import ru.calvovel.android.auth.analytics.AuthAnalytics
import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.auth.domain.AuthRepository
import ru.calvovel.android.auth.domain.scenario.AuthType
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.getCodeOrNull
import ru.calvovel.android.network.intersection.CommonNetworkFailure

class AuthUseCase(
    private val repository: AuthRepository,
    private val authAnalytics: AuthAnalytics,
) {
    companion object {
        // 422 -- ошибка валидации запроса
        @Deprecated("todo юзать номер кода из ValidationException, конкретно из странички поддержки (62)")
        const val WRONG_DATA_ERROR_CODE = 401

        @Deprecated("todo юзать номер кода из ValidationException, конкретно из странички поддержки (62)")
        const val VALIDATION_ERROR_CODE = 422
    }

    suspend operator fun invoke(
        authType: AuthType,
        sourceInternal: SourceInternal
    ): Either<AuthFailure, String> {
        // Computed before the request so that both the success and failure branches report the
        // same analytics type.
        val type = when (authType) {
            is AuthType.ByLogin -> AuthorizationCommonType.LoginOrMail(authType.login)
            is AuthType.ByOtp -> AuthorizationCommonType.Otp(authType.userAuthLogin)
            is AuthType.ByPhone -> AuthorizationCommonType.PhoneWithPassword(authType.userPhoneNumber)
            is AuthType.ByPin -> AuthorizationCommonType.Pin(authType.pin)
            is AuthType.ByOnetimeSid -> AuthorizationCommonType.OnetimeSid(authType.sid)
        }

        val result = when (authType) {
            is AuthType.ByLogin -> {
                repository.authByLogin(
                    login = authType.login,
                    password = authType.password,
                )
            }

            is AuthType.ByOtp -> {
                repository.authByOtp(
                    otpId = authType.otpId,
                    code = authType.code,
                )
            }

            is AuthType.ByPhone -> {
                // Phone sign-in sends the combined code-and-number string, with the country as a
                // separate argument.
                repository.authByPhone(
                    phone = authType.userPhoneNumber.codeWithNumber,
                    country = authType.userPhoneNumber.country,
                    password = authType.password
                )
            }

            is AuthType.ByPin -> {
                repository.authByPin(authType.pin)
            }

            is AuthType.ByOnetimeSid -> {
                repository.authByOnetimeSid(authType.sid)
            }
        }

        return when (result) {
            is Either.Left -> {
                // Built up front because the fallback branch below returns it inside
                // RequestFailure.
                val networkFailure = CommonNetworkFailure.Foundation(result.value)

                // Only HTTP failures have a status; for any other NetworkFailure this is null, so
                // neither status branch matches and the result is RequestFailure.
                val networkFailureCode = (result.value as? NetworkFailure.HttpFailure)?.code
                // Analytics prefers the server error title; otherwise it falls back to
                // getCodeOrNull as text, which becomes the text null when no code is found.
                val errorCode = (result.value as? NetworkFailure.HttpFailure)?.foundationError?.title
                    ?: result.value.getCodeOrNull().toString()

                authAnalytics.authFailure(
                    authType = type,
                    isRegistration = false,
                    sourceInternal = sourceInternal,
                    isOtpType = authType is AuthType.ByOtp,
                    error = errorCode,
                )

                Either.Left(
                    when {
                        // Example: an HTTP 401 yields WrongAuthData whatever the auth type.
                        networkFailureCode == WRONG_DATA_ERROR_CODE -> {
                            AuthFailure.WrongAuthData
                        }

                        networkFailureCode == VALIDATION_ERROR_CODE -> {
                            // A 422 on a one-time code is treated as wrong credentials; for any
                            // other type, such as ByLogin, a 422 yields ValidationFailure.
                            if (authType is AuthType.ByOtp)
                                AuthFailure.WrongAuthData
                            else
                                AuthFailure.ValidationFailure
                        }

                        else -> {
                            AuthFailure.RequestFailure(networkFailure)
                        }
                    }
                )
            }

            is Either.Right -> {
                // Unlike the failure report, this call passes no error field; isRegistration is
                // false on both paths.
                authAnalytics.authSuccess(
                    authType = type,
                    isRegistration = false,
                    sourceInternal = sourceInternal,
                    isOtpType = authType is AuthType.ByOtp,
                )
                Either.Right(result.value)
            }
        }
    }
}
