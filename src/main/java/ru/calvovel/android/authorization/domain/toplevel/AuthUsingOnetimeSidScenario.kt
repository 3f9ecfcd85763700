/*
 * Signs a user in with a one-time sid and checks that the account returned by AuthUserScenario
 * matches the expected userId. The shared login status is set for the duration of the network call
 * and cleared before the result is handled. Merging is requested only when the current user is an
 * auto user. Success updates credentials and notifies listeners, while a user-id mismatch is
 * reported as failed authorization. Either way the scenario's result is passed back to the caller.
 */
package ru.calvovel.android.authorization.domain.toplevel

import ru.calvovel.android.account.domain.credentials.UpdateUserAuthCredentialsUseCase
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.account.managers.AuthorizationNotifyProvider
import ru.calvovel.android.account.managers.LoginLogoutProgressStatus
import ru.calvovel.android.authorization.domain.AuthStatusHolder
import ru.calvovel.android.authorization.domain.scenario.AuthType
import ru.calvovel.android.authorization.domain.scenario.AuthUserScenario
import ru.calvovel.android.authorization.domain.usecase.auth.AuthFailure
import ru.calvovel.android.authorization.domain.usecase.auth.AuthFailure.RequestFailure
import ru.calvovel.android.authorization.domain.usecase.auth.AuthFailure.ServerForbiddenError
import ru.calvovel.android.authorization.domain.usecase.auth.MergeType
import ru.calvovel.android.authorization.models.AuthProfileCombined
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.getCodeOrNull
import ru.calvovel.android.network.foundation.utils.getErrorMessage

class AuthUsingOnetimeSidScenario(
    private val statusHolder: AuthStatusHolder,
    private val notifyProvider: AuthorizationNotifyProvider,
    private val userScenario: AuthUserScenario,
    private val preferences: LTPreferences,
    private val logger: Logger,
    private val getUserUseCase: GetUserUseCase,
    private val updateCredentialsUseCase: UpdateUserAuthCredentialsUseCase,
) {

    suspend operator fun invoke(
        sid: String,
        userId: Long,
        sourceInternal: SourceInternal,
    ): Either<AuthFailure, AuthProfileCombined> {
        logger.i("logs4support::", "One time sid login process started")
        // Unlike the login scenario, this call does not check for a login or logout already in
        // progress before setting the status.
        statusHolder.loginLogoutStatus = LoginLogoutProgressStatus.UserAuthorization.OnetimeSid(sid)

        // With no current user, or a non-auto user, needMerge is false and no account merge is
        // requested.
        val isAutoUser: Boolean = getUserUseCase()?.isAutoUser ?: false

        // The try/finally wraps only the scenario call, so the status is already null when fold
        // runs the success or failure handling below.
        return (try { userScenario(
            authType = AuthType.ByOnetimeSid(sid = sid),
            sourceInternal = sourceInternal,
            needMerge = isAutoUser,
            saveToCredManager = false,
            sendAuthAnalytic = true,
            mergeType = MergeType.DEFAULT,
        ) } finally { statusHolder.loginLogoutStatus = null })
            .fold(
                ifRight = {
                    val combined = it
                    preferences.remove("LTServerPushHelper.TOKEN_SENT_TO_SERVER")
                    val user = combined.user
                    user.isTemporaryAccount = false
                    if (user.userId != userId) {
                        // On a user-id mismatch the login is reported as failed with 401 and the
                        // WrongAuthData text, and credentials are not stored. The combined profile
                        // is still returned as Right, and the user was already marked
                        // non-temporary.
                        logger.w("logs4support::", "Wrong user id for login via deeplink")
                        notifyProvider.notifyDidFailToLogin(
                            "",
                            401,
                            AuthFailure.WrongAuthData.toString()
                        )
                    } else {
                        logger.i("logs4support::", "One time sid login completed for $user")
                        // Credentials are stored before listeners hear about the login.
                        updateCredentialsUseCase(combined.userAuthCredentials)
                        notifyProvider.notifyUserDidLogin(user, null)
                    }
                    Either.Right(combined)
                },
                ifLeft = {
                    val failure = it
                    logger.i("logs4support::", "One time sid login failed. Failure: $failure")
                    when (failure) {
                        // This flow has no login name, so every failure notification passes an
                        // empty string as the login.
                        AuthFailure.WrongAuthData,
                        AuthFailure.ValidationFailure -> {
                            notifyProvider.notifyDidFailToLogin("", 401, failure.toString())
                        }
                        is ServerForbiddenError -> {
                        }
                        is RequestFailure -> {
                            // Request failures report the network code, or -1 when none is
                            // available, with the network error message. ServerForbiddenError
                            // above sends no notification and is only returned to the caller.
                            with(failure.networkFailure) {
                                notifyProvider.notifyDidFailToLogin(
                                    "",
                                    getCodeOrNull() ?: -1,
                                    getErrorMessage()
                                )
                            }
                        }
                    }
                    Either.Left(failure)
                }
            )
    }
}
