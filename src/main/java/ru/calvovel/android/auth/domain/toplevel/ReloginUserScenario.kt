/*
 * Restores a session for the stored user when no authorization is already recorded. invoke reads
 * the stored user and picks one path: a password relogin through startRelogin, social-network
 * authorization chosen from loginType, a no-password dialog, or, when there is neither login nor
 * password, either a school login redirect or creation of an auto user. startRelogin records
 * loginInfo in authStatusHolder before calling authUserScenario and sets it back to null after
 * handling the result. Outcomes go to appAnalytics and authorizationNotifyProvider, and dialogs
 * are shown on the ui dispatcher.
 */
package ru.calvovel.android.auth.domain.toplevel

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import kotlin.Lazy

import kotlinx.coroutines.withContext

import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.account.domain.user.RemoveUserByIdUseCase
import ru.calvovel.android.account.managers.AuthLoginInfo
import ru.calvovel.android.account.managers.AuthorizationNotifyProvider
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.auth.domain.AuthStatusHolder
import ru.calvovel.android.auth.domain.scenario.AuthType
import ru.calvovel.android.auth.domain.scenario.AuthUserScenario
import ru.calvovel.android.auth.domain.usecase.auth.AuthFailure
import ru.calvovel.android.auth.analytics.trackLoginAction
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.intersection.getCodeOrNull
import ru.calvovel.android.network.intersection.getErrorMessage

/**
 * The three Lazy dependencies are resolved through value only on the paths that use them:
 * auto-user creation, and removal plus autoreg reset after an auto user's credentials are
 * rejected.
 */
@StabilityInferred(parameters = 0)
class ReloginUserScenario(
    private val authUserScenario: AuthUserScenario,
    private val authStatusHolder: AuthStatusHolder,
    private val authUsingSocnetScenario: AuthUsingSocnetScenario,
    private val getUserUseCase: GetUserUseCase,
    private val authorizationNotifyProvider: AuthorizationNotifyProvider,
    private val appAnalytics: AppAnalytics,
    private val accountDependencyProvider: AccountDependencyProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val createAutoUserScenario: Lazy<CreateAutoUserScenario>,
    private val resetAutoregUseCase: Lazy<ResetAutoregUseCase>,
    private val removeUserByIdUseCase: Lazy<RemoveUserByIdUseCase>,
    private val logger: Logger
) {

    suspend operator fun invoke() {
        // startRelogin sets loginInfo before it authenticates, so a call made while loginInfo is
        // non-null returns without starting a second attempt.
        if (authStatusHolder.loginInfo() != null) return
        val user = getUserUseCase() ?: return
        // A null login becomes an empty string, so the test below treats null and empty alike and
        // the dialog bundle always gets a non-null value.
        val login = user.login ?: ""
        val password = user.password
        // Example: login "a@b" with a null password passes this test and goes on to the
        // social-network mapping. An empty login with an empty password falls through to the
        // school or auto-user branch.
        if (login.isNotEmpty() || !password.isNullOrEmpty()) {
            // A stored password wins over loginType, so a user who has a password never reaches
            // the social-network mapping.
            if (!password.isNullOrEmpty()) {
                startRelogin(user, login, password)
                return
            }

            // Login types of accounts created through a social network
            val socNet = when (user.loginType) {
                2 -> SocNet.VKONTAKTE
                3 -> SocNet.OK
                5 -> SocNet.MAILRU
                6 -> SocNet.GOOGLE_PLUS
                11 -> SocNet.YANDEX
                8 -> SocNet.SBERBANK
                else -> null
            }
            // Any loginType not listed in the mapping ends in a failed-relogin event and, unless a
            // redirect is pending, the no-password dialog prefilled with the login.
            if (socNet != null) {
                authUsingSocnetScenario(
                    socialNetwork = socNet,
                    isRegisterUser = false
                )
            } else {
                appAnalytics.trackReloginFailed()
                if (!accountDependencyProvider.hasRedirect()) {
                    // The dialog is shown on the ui dispatcher because invoke itself can run on
                    // any dispatcher.
                    withContext(coroutineDispatcherProvider.ui()) {
                        accountDependencyProvider.showNoPasswordDialog(
                            Bundle().apply {
                                putString(accountDependencyProvider.baseAuthFlowDialogLoginCode, login)
                            })
                    }
                }
            }
        } else {
            // Reached only when both login and password are empty or null.
            if (appConfigurationProvider.getAppConfiguration().isSchool()) {
                accountDependencyProvider.redirectToSchoolLogin()
            } else {
                createAutoUserScenario.value.invoke()
            }
        }
    }

    private suspend fun startRelogin(user: User, login: String, password: String) {
        // The kind of loginInfo recorded depends on whether the stored user is an auto user. The
        // login itself is stored either way.
        if (user.isAutoUser()) {
            authStatusHolder.setLoginInfo(AuthLoginInfo.AutoUser(login))
        } else {
            authStatusHolder.setLoginInfo(AuthLoginInfo.UserAuthorization.LoginOrMail(login))
        }
        logger.i("logs4support:: ", "User relogin with Litres account started for $login")
        // forceReplaceUserOnAuthError is false, so a relogin is not asked to replace the stored
        // user when authorization fails.
        val result = authUserScenario(
            authType = AuthType.ByLogin(login, password),
            sourceInternal = SourceInternal.Unknown,
            forceReplaceUserOnAuthError = false
        )
        when (result) {
            is Either.Left -> {
                logger.i("logs4support:: User relogin with Litres account failed for $login")
                // Each AuthFailure case is handled separately. ValidationFailure deliberately
                // produces no notification.
                when (val failure = result.value) {
                    AuthFailure.WrongAuthData -> {
                        // For an auto user, loginInfo is cleared first. The stored user is then
                        // removed and autoreg reset, but only when no redirect is pending;
                        // otherwise the user record stays.
                        if (user.isAutoUser()) {
                            authStatusHolder.setLoginInfo(null)
                            appAnalytics.trackReloginFailed()
                            if (!accountDependencyProvider.hasRedirect()) {
                                removeUserByIdUseCase.value.invoke(user.userId)
                                resetAutoregUseCase.value.invoke()
                            }
                        } else {
                            // For a regular user, the dialog and the failure notification both run
                            // on the ui dispatcher. The notification passes -1 as the code and an
                            // empty message because no network error exists here.
                            withContext(coroutineDispatcherProvider.ui()) {
                                accountDependencyProvider.showNoPasswordDialog(
                                    Bundle().apply {
                                        putString(accountDependencyProvider.baseAuthFlowDialogLoginCode, login)
                                    })
                                authorizationNotifyProvider.notifyDidFailToLogin(
                                    login,
                                    -1,
                                    ""
                                )
                            }
                        }
                    }
                    is AuthFailure.RequestFailure -> {
                        val networkError = failure.networkFailure
                        // When the network failure carries no code, -1 is passed, the same value
                        // used for rejected credentials.
                        authorizationNotifyProvider.notifyDidFailToLogin(
                            login,
                            networkError.getCodeOrNull() ?: -1,
                            networkError.getErrorMessage()
                        )
                    }
                    AuthFailure.ValidationFailure -> {
                        // Validation failures are not reported
                    }
                }
            }
            is Either.Right -> {
                val loginResultSuccess = result.value
                appAnalytics.trackLoginAction()
                // The temporary-account flag is derived from the returned user, not from the
                // stored one.
                loginResultSuccess.setIsTemporaryAccount(loginResultSuccess.isAutoUser())
                appAnalytics.trackReloginSuccess()
                logger.i("logs4support:: ", "User relogin with Litres account completed for $loginResultSuccess")
                authorizationNotifyProvider.notifyUserDidLogin(loginResultSuccess, null)
            }
        }
        // Runs after every handled result, so loginInfo is null again on both success and failure.
        // For a rejected auto user it was already cleared above.
        authStatusHolder.setLoginInfo(null)
    }
}
