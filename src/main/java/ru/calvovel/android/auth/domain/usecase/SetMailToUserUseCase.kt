/*
 * Submits an emailed confirmation code to the repository and maps the result to success or a
 * SetMailFailure, recording analytics on both paths. On success it calls resetLoginUiid on the
 * login dependency provider and then reports authSuccess for the email. On failure it builds an
 * error description, reports authFailure, and separates HTTP 401 from every other failure.
 */
package ru.calvovel.android.auth.domain.usecase

import android.content.Context
import ru.calvovel.android.account.di.LoginDependencyProvider
import ru.calvovel.android.auth.analytics.AuthAnalytics
import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.auth.domain.AuthRepository
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.getCodeOrNull

class SetMailToUserUseCase(
    private val authRepository: AuthRepository,
    private val authAnalytics: AuthAnalytics,
    private val accountDependencyProvider: LoginDependencyProvider,
    private val context: Context,
) {
    suspend operator fun invoke(
        code: String,
        email: String,
        otpId: String,
        mailSubscriptionsAllowed: Boolean,
        sourceInternal: SourceInternal
    ): Either<SetMailFailure, Unit> {
        // Only code, otpId and the subscription flag reach the repository; email and
        // sourceInternal feed analytics alone.
        return when (val result = authRepository.setMailToUser(code, otpId, mailSubscriptionsAllowed)) {
            is Either.Right -> {
                accountDependencyProvider.resetLoginUiid(context)
                val authType = AuthorizationCommonType.LoginOrMail(email)
                authAnalytics.authSuccess(
                    authType,
                    true,
                    sourceInternal,
                    true
                )
                Either.Right(Unit)
            }

            is Either.Left -> {
                val error = result.value
                // The server-supplied title is preferred; otherwise the failure code is turned
                // into a string, so a failure without a code is logged as the text null.
                val errorDesc = (error as? NetworkFailure.HttpFailure)?.foundationError?.title
                    ?: error.getCodeOrNull().toString()
                authAnalytics.authFailure(
                    AuthorizationCommonType.LoginOrMail(email),
                    true,
                    sourceInternal,
                    true,
                    errorDesc
                )
                // For example, an HttpFailure with code 401 becomes WrongAuthData, while a 500 or
                // a non-HTTP failure is wrapped as Network with the original error kept.
                if (error is NetworkFailure.HttpFailure &&
                    error.code == WRONG_AUTH_DATA_CODE
                ) {
                    Either.Left(SetMailFailure.WrongAuthData)
                } else {
                    Either.Left(SetMailFailure.Network(error))
                }
            }
        }
    }

    companion object {
        const val WRONG_AUTH_DATA_CODE = 401
    }
}
