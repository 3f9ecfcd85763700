/*
 * Signs a user in with a login and password through AuthUserScenario and turns the result into
 * analytics events, log lines and notifyProvider callbacks. While a sign-in runs,
 * authStatusHolder.loginLogoutStatus holds the in-progress state, which lets a second call detect
 * the running one and return at once. On success the new credentials are stored before listeners
 * are told the user logged in. invokeJava lets non-suspending callers start the same flow in the
 * user account scope.
 */
package ru.calvovel.android.authorization.domain.toplevel

import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import ru.calvovel.android.account.UserAccountScope
import ru.calvovel.android.account.domain.credentials.UpdateUserAuthCredentialsUseCase
import ru.calvovel.android.account.managers.AuthorizationNotifyProvider
import ru.calvovel.android.account.managers.LoginLogoutProgressStatus
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.authorization.domain.AuthStatusHolder
import ru.calvovel.android.authorization.domain.scenario.AuthType
import ru.calvovel.android.authorization.domain.scenario.AuthUserScenario
import ru.calvovel.android.authorization.domain.usecase.auth.AuthFailure
import ru.calvovel.android.authorization.domain.usecase.auth.AuthFailure.RequestFailure
import ru.calvovel.android.authorization.domain.usecase.auth.AuthFailure.ServerForbiddenError
import ru.calvovel.android.authorization.domain.usecase.auth.MergeType
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.getCodeOrNull
import ru.calvovel.android.network.foundation.utils.getErrorMessage

@Suppress("LongParameterList")
class AuthUsingLoginScenario(
    private val userScenario: AuthUserScenario,
    private val authStatusHolder: AuthStatusHolder,
    private val notifyProvider: AuthorizationNotifyProvider,
    private val logger: Logger,
    private val analytics: AppAnalytics,
    private val analyticManager: AnalyticManager,
    private val updateCredentialsUseCase: UpdateUserAuthCredentialsUseCase,
) {

    suspend operator fun invoke(
        login: String,
        password: String,
        isAutoUser: Boolean,
        needMerge: Boolean = true,
        sourceInternal: SourceInternal,
        sendAuthAnalytic: Boolean,
        mergeType: MergeType,
    ): Either<AuthFailure, User>? {
        // A non-null status means a login or logout is already in progress, so the call returns
        // null instead of a failure and changes nothing.
        if (authStatusHolder.loginLogoutStatus != null) return null

        logger.i("logs4support::", "Login process started for $login")
        // The status records which kind of sign-in is running: an auto user or a regular
        // login-or-mail entry, each carrying the login.
        authStatusHolder.loginLogoutStatus = if (isAutoUser) {
            LoginLogoutProgressStatus.AutoUser(login)
        } else {
            LoginLogoutProgressStatus.UserAuthorization.LoginOrMail(login)
        }

        // The finally block clears the status on every exit, including exceptions and coroutine
        // cancellation, so a failed call cannot leave later logins blocked by the guard above.
        try {
        analytics.trackLoginAttempt()
        val authType = AuthType.ByLogin(login = login, password = password)
        // Credentials are not saved to the credential manager here; they are stored through
        // updateCredentialsUseCase on success.
        val result = userScenario(
            authType = authType,
            sourceInternal = sourceInternal,
            needMerge = needMerge,
            saveToCredManager = false,
            sendAuthAnalytic = sendAuthAnalytic,
            mergeType = mergeType
        )
        when (result) {
            is Either.Left -> {
                val failure = result.value
                // Only network request failures are tracked as login failures in analytics; other
                // failure types are only logged and reported to notifyProvider.
                if (failure is RequestFailure) {
                    analytics.trackLoginFail(
                        mapOf(
                            "error" to failure.networkFailure.getErrorMessage()
                        )
                    )
                }
                logger.i("logs4support::", "Login process failed for $login with error $failure")
                // WrongAuthData and ValidationFailure are reported with code 401 and the failure's
                // text. Server and request failures pass the network code, or -1 when the failure
                // carries none (for example a connection error), with the network error message.
                when (failure) {
                    AuthFailure.WrongAuthData,
                    AuthFailure.ValidationFailure -> {
                        notifyProvider.notifyDidFailToLogin(login, 401, failure.toString())
                    }
                    is ServerForbiddenError -> {
                        with(failure.networkFailure) {
                            notifyProvider.notifyDidFailToLogin(
                                login,
                                getCodeOrNull() ?: -1,
                                getErrorMessage()
                            )
                        }
                    }
                    is RequestFailure -> {
                        with(failure.networkFailure) {
                            notifyProvider.notifyDidFailToLogin(
                                login,
                                getCodeOrNull() ?: -1,
                                getErrorMessage()
                            )
                        }
                    }
                }
                authStatusHolder.loginLogoutStatus = null
                return Either.Left(failure)
            }
            is Either.Right -> {
                val user = result.value.user
                analyticManager.trackEvent("af_auth",  emptyMap())
                // af_auth is sent for every successful sign-in, but the login-success event is
                // sent only for non-auto users.
                if (!isAutoUser) {
                    analytics.trackLoginSuccess()
                }
                // An auto-user sign-in marks the returned user as a temporary account; a regular
                // sign-in clears that flag.
                user.isTemporaryAccount = isAutoUser

                logger.i("logs4support::", "Login process completed for $user")
                // Credentials are stored first, then listeners are notified; the status is reset
                // just before returning.
                updateCredentialsUseCase(result.value.userAuthCredentials)
                notifyProvider.notifyUserDidLogin(user, null)
                authStatusHolder.loginLogoutStatus = null
                return Either.Right(user)
            }
        }
        } finally {
            authStatusHolder.loginLogoutStatus = null
        }
    }

    /** Java entry point (the Java login screens cannot suspend): launches [invoke] in the user account scope, needMerge = false. */
    fun invokeJava(login: String, password: String) {
        KoinJavaComponent.get<UserAccountScope>(UserAccountScope::class.java).launch {
            // Arguments in order: isAutoUser false, needMerge false, unknown source, auth
            // analytics on, default merge type. A null result from the guard is ignored here.
            invoke(login, password, false, false, SourceInternal.Unknown, true, MergeType.DEFAULT)
        }
    }
}
