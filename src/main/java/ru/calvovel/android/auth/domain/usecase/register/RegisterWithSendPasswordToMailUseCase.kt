/*
 * Registers a user by email through the repository call that sends the password to mail, logs the
 * outcome to AuthAnalytics, and returns the result unchanged. Failures use CatalitNetworkFailure,
 * so getErrorMessage supplies the logged error text. Events are tagged as non-OTP registrations
 * with the email as login.
 */
package ru.calvovel.android.auth.domain.usecase.register

import ru.calvovel.android.auth.analytics.AuthAnalytics
import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.auth.domain.AuthRepository
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.intersection.CatalitNetworkFailure
import ru.calvovel.android.network.intersection.getErrorMessage

class RegisterWithSendPasswordToMailUseCase(
    private val authRepository: AuthRepository,
    private val authAnalytics: AuthAnalytics,
) {

    suspend operator fun invoke(
        email: String,
        password: String,
        sourceInternal: SourceInternal,
    ): Either<CatalitNetworkFailure, String> {
        val result = authRepository.registerWithSendPasswordToMail(
            login = email,
            password,
        )

        val analytic = AuthorizationCommonType.LoginOrMail(email)
        if (result is Either.Left) {
            // The failure value supplies its own error message, so there is no HTTP-code fallback
            // here.
            authAnalytics.authFailure(analytic,
                isRegistration = true,
                sourceInternal,
                isOtpType = false,
                error = result.value.getErrorMessage()
            )
        } else {
            authAnalytics.authSuccess(
                authType = analytic,
                isRegistration = true,
                sourceInternal,
                isOtpType = false,
            )
        }
        // The repository result is passed through untouched once analytics is sent.
        return result
    }
}
