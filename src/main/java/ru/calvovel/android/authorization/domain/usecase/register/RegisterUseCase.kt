/*
 * Registers a user by email and password through the repository. Only when the caller asks, it
 * then reports the outcome to analytics, and it always returns the repository's result unchanged.
 * A failure is reported with a message built from the error, and a success is reported with the
 * same login type, flags and source.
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
import ru.calvovel.android.network.foundation.utils.getCodeOrNull

class RegisterUseCase(
    private val authRepository: AuthRepository,
    private val authAnalytics: AuthAnalytics
) {
    suspend operator fun invoke(
        email: String,
        password: String,
        mailSubscriptionsAllowed: Boolean,
        sourceInternal: SourceInternal,
        sendAuthAnalytic: Boolean
    ): Either<NetworkFailure, UserAuthCredentials> {
        // Analytics runs only after this call completes, so the reported outcome always matches
        // the returned result.
        val result = authRepository.register(
            email,
            password,
            mailSubscriptionsAllowed
        )
        if (sendAuthAnalytic) {
            val authType = AuthorizationCommonType.LoginOrMail(email)
            when (result) {
                is Either.Left -> {
                    val error = result.value
                    // Prefer the server-provided error title, fall back to the HTTP code
                    val errorMessage = (error as? NetworkFailure.HttpFailure)?.foundationError?.title ?: error.getCodeOrNull().toString()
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
