/*
 * Signs a user in through a social network and returns the account's user sid, with a
 * NetworkFailure on the Left when it fails. The invoke call chooses the repository method by the
 * kind of auth result, can report success or failure to analytics, then reduces the success value
 * to its userSid.
 */
package ru.calvovel.android.authorization.domain.social

import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.account.socnet.SocNetAuthResult
import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.authorization.analytics.AuthAnalytics
import ru.calvovel.android.authorization.analytics.AuthFailedAnalyticData
import ru.calvovel.android.authorization.domain.SocNetAuthRepository
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.getCodeOrNull

class LoginOverSocNetUseCase(
    private val socNetAuthRepository: SocNetAuthRepository,
    private val authAnalytics: AuthAnalytics,
) {
    suspend operator fun invoke(
        socNetInfo: SocNet,
        result: SocNetAuthResult,
        source: SourceInternal,
        sendAuthAnalytic: Boolean,
    ): Either<NetworkFailure, String> {
        // Token results go to authByToken; code results also pass their code verifier and redirect
        // URL to authByCode.
        val signInResult =
            when (result) {
                is SocNetAuthResult.AccessToken -> socNetAuthRepository.authByToken(
                    socNet = socNetInfo,
                    accessToken = result.token
                )

                is SocNetAuthResult.Code -> socNetAuthRepository.authByCode(
                    socNet = socNetInfo,
                    code = result.code,
                    codeVerifier = result.codeVerifier,
                    redirectUri = result.redirectUrl
                )
            }

        // Analytics runs only when the caller asks for it; the returned result is the same either
        // way.
        if (sendAuthAnalytic) {
            val authCommonType = AuthorizationCommonType.Socnet(socNetInfo)
            when (signInResult) {
                is Either.Left -> {
                    val error = signInResult.value
                    // An HTTP failure with a foundation error title uses that title; otherwise the
                    // failure's code is turned into text, which is the string "null" when there is
                    // no code.
                    val errorTitle =
                        (error as? NetworkFailure.HttpFailure)?.foundationError?.title ?: error.getCodeOrNull().toString()
                    val authError = AuthFailedAnalyticData.CommonError(errorTitle)
                    // Failures are always reported as a non-registration, non-OTP attempt.
                    authAnalytics.authFailure(
                        authType = authCommonType,
                        isRegistration = false,
                        sourceInternal = source,
                        isOtpType = false,
                        failedAnalyticData = authError
                    )
                }

                is Either.Right -> {
                    // Success counts as a registration when the repository marks the account as
                    // new.
                    authAnalytics.authSuccess(
                        authType = authCommonType,
                        isRegistration = signInResult.value.isNew,
                        sourceInternal = source,
                        isOtpType = false
                    )
                }
            }
        }
        // Failures pass through unchanged; on success only the userSid is returned.
        return when (signInResult) {
            is Either.Left -> signInResult
            is Either.Right -> Either.Right(signInResult.value.userSid)
        }
    }
}
