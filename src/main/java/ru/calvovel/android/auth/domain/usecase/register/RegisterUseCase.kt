/*
 * Registers a user by email and password through AuthRepository, then reports the outcome to
 * AuthAnalytics before returning the repository result unchanged. Analytics always runs after the
 * repository call and is tagged as a non-OTP registration with the email as login. Failures are
 * logged with a readable error string.
 */
package ru.calvovel.android.auth.domain.usecase.register

import ru.calvovel.android.auth.analytics.AuthAnalytics
import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.auth.domain.AuthRepository
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.getCodeOrNull

class RegisterUseCase(
    private val repository: AuthRepository,
    private val authAnalytics: AuthAnalytics,
) {

    suspend operator fun invoke(
        email: String,
        password: String,
        mailSubscriptionsAllowed: Boolean,
        sourceInternal: SourceInternal,
    ): Either<NetworkFailure, String> {
        // The third argument is passed by position, so it relies on the repository's parameter
        // order.
        val result = repository.register(
            email = email,
            password = password,
            mailSubscriptionsAllowed,
        )

        val analytic = AuthorizationCommonType.LoginOrMail(email)
        if (result is Either.Left) {
            // Server error title when present, otherwise the HTTP code
            val statString = (result.value as? NetworkFailure.HttpFailure)?.foundationError?.title
                ?: result.value.getCodeOrNull().toString()
            // If the failure is not an HttpFailure and getCodeOrNull returns null, Kotlin's
            // toString on null makes the logged error the text "null".
            authAnalytics.authFailure(analytic,
                isRegistration = true,
                sourceInternal,
                isOtpType = false,
                error = statString
            )
        } else {
            authAnalytics.authSuccess(
                authType = analytic,
                isRegistration = true,
                sourceInternal,
                isOtpType = false,
            )
        }
        // Callers get the same Either as the repository returned, whichever analytics branch ran.
        return result
    }
}
