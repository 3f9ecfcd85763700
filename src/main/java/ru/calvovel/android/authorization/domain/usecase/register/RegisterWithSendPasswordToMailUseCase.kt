/*
 * Registers a user by email and password through the repository's send-password-to-mail call and,
 * when requested, logs success or failure to analytics. It follows the same order as the plain
 * registration use case: repository call first, then optional analytics, then the untouched result
 * is returned.
 */
package ru.calvovel.android.authorization.domain.usecase.register

import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.authorization.analytics.AuthAnalytics
import ru.calvovel.android.authorization.analytics.AuthFailedAnalyticData
import ru.calvovel.android.authorization.domain.AuthRepository
import ru.calvovel.android.core.models.UserAuthCredentials
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.getErrorMessage

class RegisterWithSendPasswordToMailUseCase(
    private val authRepository: AuthRepository,
    private val authAnalytics: AuthAnalytics
) {
    suspend operator fun invoke(
        email: String,
        password: String,
        sourceInternal: SourceInternal,
        sendAuthAnalytic: Boolean
    ): Either<NetworkFailure, UserAuthCredentials> {
        val result = authRepository.registerWithSendPasswordToMail(
            email,
            password
        )
        if (sendAuthAnalytic) {
            val authType = AuthorizationCommonType.LoginOrMail(email)
            when (result) {
                is Either.Left -> {
                    // The failure text comes from the shared getErrorMessage helper rather than
                    // being built inline from the title and HTTP code.
                    val errorMessage = getErrorMessage(result.value)
                    // The literal true and false flags match those the plain registration use case
                    // sends.
                    authAnalytics.authFailure(authType, true, sourceInternal, false, AuthFailedAnalyticData.CommonError(errorMessage))
                }
                is Either.Right -> {
                    authAnalytics.authSuccess(authType, true, sourceInternal, false)
                }
            }
        }
        return result
    }
}
