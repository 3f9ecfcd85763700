/*
 * Attaches an email to the user by sending an OTP code, then turns the repository result into
 * success or a SetMailFailure. On success it resets the login identifier, marks the session as
 * authorised and records a success analytics event. On failure it sorts HTTP 403 and 401 responses
 * apart from other failures. It may make a second repository call for MFA details. Failure
 * analytics are recorded only for the outcomes that lead neither to 403 nor to an MFA lookup.
 */
package ru.calvovel.android.authorization.domain.scenario

import android.content.Context
import ru.calvovel.android.account.di.LoginDependencyProvider
import ru.calvovel.android.authorization.AuthorizationCommonType
import ru.calvovel.android.authorization.analytics.AuthAnalytics
import ru.calvovel.android.authorization.analytics.AuthFailedAnalyticData
import ru.calvovel.android.authorization.domain.AuthRepository
import ru.calvovel.android.authorization.domain.usecase.SetIsSessionWithAuthorisationUseCase
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.OtpMfaType
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.getCodeOrNull
import java.net.HttpURLConnection

class SetMailToUserScenario(
    val authRepository: AuthRepository,
    val authAnalytics: AuthAnalytics,
    val loginDependencyProvider: LoginDependencyProvider,
    val setIsSessionWithAuthorisationUseCase: SetIsSessionWithAuthorisationUseCase,
    val context: Context
) {

    suspend operator fun invoke(
        code: String,
        email: String,
        otpId: String,
        mailSubscriptionsAllowed: Boolean,
        sourceInternal: SourceInternal
    ): Either<SetMailFailure, Unit> {
        // This single repository call decides which branch runs, and nothing happens before it.
        val result = authRepository.setMailToUser(
            code = code,
            otpId = otpId,
            mailSubscriptionsAllowed = mailSubscriptionsAllowed
        )
        when (result) {
            is Either.Right -> {
                // These three side effects run only after a Right result, in this order, before
                // success is returned.
                loginDependencyProvider.resetLoginUiid(context)
                setIsSessionWithAuthorisationUseCase(true)
                authAnalytics.authSuccess(
                    authType = AuthorizationCommonType.LoginOrMail(email),
                    isRegistration = true,
                    sourceInternal = sourceInternal,
                    isOtpType = true
                )
                return Either.Right(Unit)
            }

            is Either.Left -> {
                val failure = result.value
                // Takes the foundation error title of an HTTP failure when present. Otherwise it
                // uses the string form of getCodeOrNull, which is the text "null" if that returns
                // null.
                val errorCode =
                    (failure as? NetworkFailure.HttpFailure)?.foundationError?.title
                        ?: getCodeOrNull(failure).toString()
                if (failure is NetworkFailure.HttpFailure) {
                    // A 403 response returns at once, without a failure analytics event.
                    if (failure.code == HttpURLConnection.HTTP_FORBIDDEN) {
                        return Either.Left(SetMailFailure.ServerForbiddenError(failure))
                    }
                    if (failure.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        // A non-empty "mfa-required" header means a second factor must be confirmed
                        val mfaToken = failure.headers["mfa-required"].orEmpty()
                        if (mfaToken.isNotEmpty()) {
                            // A 401 with a token triggers a second request. Its success becomes
                            // ConfirmMfa carrying the returned OTP data, and its failure becomes
                            // WrongAuthData. Neither branch records failure analytics.
                            val mfaNetworkResult = authRepository.getMfaInfo(mfaToken)
                            val scenarioFailure = when (mfaNetworkResult) {
                                is Either.Right -> {
                                    val mfaData = mfaNetworkResult.value
                                    SetMailFailure.ConfirmMfa(
                                        mfaData.otpId,
                                        mfaData.address,
                                        OtpMfaType.fromString(mfaData.type)
                                    )
                                }

                                is Either.Left -> {
                                    SetMailFailure.WrongAuthData
                                }
                            }
                            return Either.Left(scenarioFailure)
                        } else {
                            // A 401 without a token is recorded as a failure and reported as wrong
                            // auth data.
                            authAnalytics.authFailure(
                                authType = AuthorizationCommonType.LoginOrMail(email),
                                isRegistration = true,
                                sourceInternal = sourceInternal,
                                isOtpType = true,
                                failedAnalyticData = AuthFailedAnalyticData.CommonError(errorCode)
                            )
                            return Either.Left(SetMailFailure.WrongAuthData)
                        }
                    }
                }
                // Non-HTTP failures and HTTP codes other than 401 and 403 reach this point. They
                // are recorded and wrapped as Network, which keeps the original NetworkFailure.
                authAnalytics.authFailure(
                    authType = AuthorizationCommonType.LoginOrMail(email),
                    isRegistration = true,
                    sourceInternal = sourceInternal,
                    isOtpType = true,
                    failedAnalyticData = AuthFailedAnalyticData.CommonError(errorCode)
                )
                return Either.Left(SetMailFailure.Network(failure))
            }
        }
    }
}
