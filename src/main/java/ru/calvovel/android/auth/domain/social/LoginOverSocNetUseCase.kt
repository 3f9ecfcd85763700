/*
 * Logs in through a social network. It picks token or code authorization from the auth result,
 * records a success or failure analytics event, and returns the repository's Either unchanged,
 * with a String on success.
 */
package ru.calvovel.android.auth.domain.social

import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.account.socnet.SocNetAuthResult
import ru.calvovel.android.auth.analytics.AuthAnalytics
import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.auth.domain.SocNetAuthRepository
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.getCodeOrNull

class LoginOverSocNetUseCase(
    private val socNetAuthRepository: SocNetAuthRepository,
    private val authAnalytics: AuthAnalytics
) {
    suspend operator fun invoke(
        socNet: SocNet, socNetAuthResult: SocNetAuthResult, sourceInternal: SourceInternal
    ): Either<NetworkFailure, String> {
        // Being an expression, this when must cover every SocNetAuthResult subtype; here these are
        // AccessToken and Code.
        val result = when (socNetAuthResult) {
            is SocNetAuthResult.AccessToken -> {
                socNetAuthRepository.authByToken(socNet, socNetAuthResult.token)
            }

            is SocNetAuthResult.Code -> {
                socNetAuthRepository.authByCode(
                    socNet, socNetAuthResult.code, socNetAuthResult.codeVerifier, socNetAuthResult.redirectUrl
                )
            }
        }

        val value = AuthorizationCommonType.Socnet(socNet)
        when (result) {
            is Either.Left -> {
                // The error label is the HttpFailure's foundationError title when one exists,
                // otherwise the failure code as text. If no code is available, toString on null
                // gives the text "null".
                val foundationError = (result.value as? NetworkFailure.HttpFailure)?.foundationError
                authAnalytics.authFailure(
                    authType = value,
                    isRegistration = false,
                    sourceInternal = sourceInternal,
                    isOtpType = false,
                    error = foundationError?.title ?: result.value.getCodeOrNull().toString(),
                )
            }

            is Either.Right -> {
                // isRegistration and isOtpType are always false on this login path, for both
                // success and failure.
                authAnalytics.authSuccess(
                    authType = value,
                    isRegistration = false,
                    sourceInternal = sourceInternal,
                    isOtpType = false,
                )
            }
        }

        return result
    }
}
