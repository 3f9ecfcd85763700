/*
 * Logs a user in with a PIN, using the login info in AuthStatusHolder as a guard so only one login
 * runs at a time. The suspend invoke sets that info, delegates to AuthUserScenario, and reports
 * failure or success through AuthorizationNotifyProvider. It clears the info in a finally block.
 * invokeJava wraps it for non-suspending callers by launching it on the user account scope.
 */
package ru.calvovel.android.authorization.domain.toplevel

import kotlinx.coroutines.launch
import ru.calvovel.android.account.UserAccountScope
import ru.calvovel.android.account.domain.credentials.UpdateUserAuthCredentialsUseCase
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.account.managers.AuthLoginInfo
import ru.calvovel.android.account.managers.AuthorizationNotifyProvider
import ru.calvovel.android.authorization.domain.AuthStatusHolder
import ru.calvovel.android.authorization.domain.scenario.AuthType
import ru.calvovel.android.authorization.domain.scenario.AuthUserScenario
import ru.calvovel.android.authorization.domain.usecase.auth.AuthFailure
import ru.calvovel.android.authorization.domain.usecase.auth.MergeType
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.codeOrNull
import ru.calvovel.android.network.foundation.utils.errorMessage
import ru.calvovel.android.core.utils.Either

class AuthUsingPinScenario internal constructor(
    private val authStatusHolder: AuthStatusHolder,
    private val authorizationNotifyProvider: AuthorizationNotifyProvider,
    private val authUserScenario: AuthUserScenario,
    private val preferences: LTPreferences,
    private val logger: Logger,
    private val userAccountScope: UserAccountScope,
    private val updateUserAuthCredentialsUseCase: UpdateUserAuthCredentialsUseCase,
    private val getUserUseCase: GetUserUseCase,
) {
    suspend operator fun invoke(
        pin: String,
        sourceInternal: SourceInternal,
        sendAuthAnalytic: Boolean
    ) {
        // If login info is already set, a login is in progress, so this call does nothing. A
        // second PIN attempt is silently dropped, not queued.
        if (authStatusHolder.loginInfo() != null) {
            return
        }
        // The user is read before login so that a current auto user marks the attempt as a
        // temporary account. With no user, the flag is false.
        val currentUser = getUserUseCase.invoke()
        logger.i("logs4support::", "Pin login process started")

        authStatusHolder.setLoginInfo(AuthLoginInfo.UserAuthorization.Pin(pin = pin))
        try {

        val result = authUserScenario.invoke(
            authType = AuthType.ByPin(pin),
            sourceInternal = sourceInternal,
            isTemporaryAccount = currentUser?.isAutoUser() ?: false,
            false,
            sendAuthAnalytic = sendAuthAnalytic,
            mergeType = MergeType.DEFAULT
        )

        when (result) {
            is Either.Left -> {
                logger.i("logs4support::", "Pin login failed. Failure: ${result.value}")
                // ServerForbiddenError sends no notification. Request failures pass the network
                // code, or -1 when there is none. Validation and wrong-data failures are reported
                // as 401 with the failure's text.
                when (val failure = result.value) {
                    is AuthFailure.ServerForbiddenError -> Unit
                    is AuthFailure.RequestFailure -> authorizationNotifyProvider.notifyDidFailToLogin(
                        "",
                        failure.networkFailure.codeOrNull ?: -1,
                        failure.networkFailure.errorMessage,
                    )

                    AuthFailure.ValidationFailure, AuthFailure.WrongAuthData -> authorizationNotifyProvider.notifyDidFailToLogin(
                        "",
                        401,
                        failure.toString()
                    )
                }
            }

            is Either.Right -> {
                val profile = result.value
                val user = profile.user

                // On success, this stored key is removed and the user is marked non-temporary.
                // Only then are the credentials saved and listeners told about the login.
                preferences.remove("LTServerPushHelper.TOKEN_SENT_TO_SERVER")
                user.setIsTemporaryAccount(false)

                logger.i("logs4support::", "Pin login completed for $user")
                updateUserAuthCredentialsUseCase.invoke(profile.userAuthCredentials)

                authorizationNotifyProvider.notifyUserDidLogin(user, null)
            }
        }

        } finally {
            // This runs on success, failure or exception, so the in-progress guard at the top
            // never stays set.
            authStatusHolder.setLoginInfo(null)
        }
    }

    @Deprecated("Используйте suspend версию", ReplaceWith("invoke(socNet)"))
    fun invokeJava(
        pin: String,
        sendAuthAnalytic: Boolean
    ) {
        // Fire-and-forget: it returns at once and uses SourceInternal.Unknown as the source. The
        // outcome reaches callers only through the notify provider.
        userAccountScope.launch {
            invoke(pin, SourceInternal.Unknown, sendAuthAnalytic)
        }
    }
}
