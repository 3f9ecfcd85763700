/*
 * Signs a user in with a login and password, either as a regular user or as an auto-registered
 * one, by passing the credentials to the shared AuthUserScenario. invoke uses the login info in
 * AuthStatusHolder to mark an attempt as in progress. It sets that info before the call and clears
 * it in a finally block. Each outcome is reported to analytics and then to
 * AuthorizationNotifyProvider, except a wrong-credentials failure for an auto user, which resets
 * auto-registration instead. invokeJava starts invoke in the user account scope for callers that
 * cannot suspend.
 */
package ru.calvovel.android.auth.domain.toplevel

import kotlinx.coroutines.launch
import ru.calvovel.android.account.UserAccountScope
import ru.calvovel.android.account.managers.AuthLoginInfo
import ru.calvovel.android.account.managers.AuthorizationNotifyProvider
import ru.calvovel.android.auth.domain.AuthStatusHolder
import ru.calvovel.android.auth.domain.scenario.AuthType
import ru.calvovel.android.auth.domain.scenario.AuthUserScenario
import ru.calvovel.android.auth.domain.usecase.auth.AuthFailure
import ru.calvovel.android.auth.analytics.trackLoginAction
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.intersection.getCodeOrNull
import ru.calvovel.android.network.intersection.getErrorMessage

class AuthUsingLoginScenario(
    private val authUserScenario: AuthUserScenario,
    private val resetAutoregUseCase: Lazy<ResetAutoregUseCase>,
    private val authStatusHolder: AuthStatusHolder,
    private val authorizationNotifyProvider: AuthorizationNotifyProvider,
    private val logger: Logger,
    private val appAnalytics: AppAnalytics,
    private val userAccountScope: UserAccountScope
) {

    suspend operator fun invoke(login: String, password: String, isAutoUser: Boolean = false, needMerge: Boolean = true, sourceInternal: SourceInternal) {
        // Any login info already in the holder means an attempt is in progress, so this call
        // returns without notifying anyone.
        if (authStatusHolder.loginInfo() != null) {
            return
        }

        logger.i("logs4support:: Login process started for $login")
        // Records which kind of login is running, chosen by isAutoUser.
        authStatusHolder.setLoginInfo(
            if (isAutoUser) AuthLoginInfo.AutoUser(login)
            else AuthLoginInfo.UserAuthorization.LoginOrMail(login)
        )

        appAnalytics.trackLoginAttempt()
        val authType = AuthType.ByLogin(login, password)
        try {
        when(val result = authUserScenario(authType, sourceInternal, needMerge)) {
            is Either.Left<AuthFailure> -> {
                val failure = result.value
                // Only request failures are sent to analytics as login failures, because only they
                // carry a network error message.
                if (failure is AuthFailure.RequestFailure) {
                    appAnalytics.trackLoginFail(
                        mapOf("error" to failure.networkFailure.getErrorMessage())
                    )
                }
                logger.i("logs4support:: ", "Login process failed for $login with error $failure")
                when (failure) {
                    // For an auto user, wrong credentials reset auto-registration and no failure
                    // notification is sent. A validation failure, or wrong credentials for a
                    // regular user, is reported with the fixed code 401 and the failure's string
                    // form.
                    AuthFailure.WrongAuthData,
                    AuthFailure.ValidationFailure -> if (isAutoUser && failure is AuthFailure.WrongAuthData) {
                        // The reset use case is held as Lazy, so it is created only when this
                        // branch first runs.
                        resetAutoregUseCase.value()
                    } else {
                        authorizationNotifyProvider.notifyDidFailToLogin(
                            login = login,
                            errorCode = 401,
                            errorMessage = failure.toString()
                        )
                    }

                    is AuthFailure.RequestFailure -> {
                        val reason = failure.networkFailure
                        // If the network failure has no code, -1 is reported.
                        val errorCode = reason.getCodeOrNull() ?: -1
                        val errorMessage = reason.getErrorMessage()
                        authorizationNotifyProvider.notifyDidFailToLogin(
                            login = login,
                            errorCode = errorCode,
                            errorMessage = errorMessage
                        )
                    }
                }
            }

            is Either.Right<User> -> {
                val user = result.value
                appAnalytics.trackLoginAction()
                // The login action is tracked for every successful login, but the success event is
                // tracked only for regular users.
                if (!isAutoUser) {
                    appAnalytics.trackLoginSuccess()
                }
                user.setIsTemporaryAccount(isAutoUser)
                logger.i("logs4support:: ", "Login process completed for $user")
                authorizationNotifyProvider.notifyUserDidLogin(user, null)
            }
        }
        } finally {
        // Runs even when the scenario throws or the coroutine is cancelled, so the guard at the
        // top does not block later attempts.
        authStatusHolder.setLoginInfo(null)
        }
    }

    @Deprecated(
        message = "Используйте suspend версию",
        replaceWith = ReplaceWith("invoke(socNet)")
    )
    fun invokeJava(login: String, password: String) {
        userAccountScope.launch {
            // Fire-and-forget: the caller learns the result only through
            // AuthorizationNotifyProvider. isAutoUser and needMerge are both passed as false here
            // (needMerge defaults to true otherwise), and the source is Unknown.
            invoke(login, password,false, false, SourceInternal.Unknown)
        }
    }
}
