/*
 * Re-authenticates the stored user by password, by social network, by creating an auto user, or by
 * giving up. invoke reads the current user, the saved credentials and a remote-config flag; the
 * flag decides whether a failed relogin ends in logout and app restart or only in notifications
 * and a no-password dialog. Password logins go through startRelogin, which claims a progress
 * status in AuthStatusHolder before calling AuthUserScenario and clears it afterwards. Results fan
 * out to onSuccess or to one of the two error handlers, and dialogs and the restart run on the UI
 * dispatcher.
 */
package ru.calvovel.android.authorization.domain.toplevel

import android.os.Bundle

import kotlinx.coroutines.withContext

import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.account.domain.credentials.GetUserCredentialsUseCase
import ru.calvovel.android.account.domain.credentials.UpdateUserAuthCredentialsUseCase
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.account.domain.user.RemoveUserByIdUseCase
import ru.calvovel.android.account.managers.AuthorizationNotifyProvider
import ru.calvovel.android.account.managers.LoginLogoutProgressStatus
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.authorization.domain.AuthStatusHolder
import ru.calvovel.android.authorization.domain.scenario.AuthType
import ru.calvovel.android.authorization.domain.scenario.AuthUserScenario
import ru.calvovel.android.authorization.domain.usecase.auth.AuthFailure
import ru.calvovel.android.authorization.domain.usecase.auth.MergeType
import ru.calvovel.android.authorization.models.AuthProfileCombined
import ru.calvovel.android.authorization.reasonForLog
import ru.calvovel.android.cleardata.domain.LogoutScenario
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.LoginType
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.getCodeOrNull
import ru.calvovel.android.network.foundation.utils.getErrorMessage
import ru.calvovel.android.preferences.data.repository.PreferencesRepository
import ru.calvovel.android.remoteconfig.RemoteConfig

/**
 * The Lazy use cases are created only on first use through value, so the reset and removal use
 * cases are built only when a failure path reaches them.
 */
class ReloginUserScenario(
    private val authUserScenario: AuthUserScenario,
    private val authStatusHolder: AuthStatusHolder,
    private val authUsingSocnetScenario: AuthUsingSocnetScenario,
    private val getUserUseCase: GetUserUseCase,
    private val authorizationNotifyProvider: AuthorizationNotifyProvider,
    private val appAnalytics: AppAnalytics,
    private val analyticManager: AnalyticManager,
    internal val accountDependencyProvider: AccountDependencyProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val resetAutoregUseCase: Lazy<ResetAutoregUseCase>,
    private val removeUserByIdUseCase: Lazy<RemoveUserByIdUseCase>,
    private val logger: Logger,
    private val updateUserAuthCredentialsUseCase: UpdateUserAuthCredentialsUseCase,
    private val getUserCredentialsUseCase: GetUserCredentialsUseCase,
    private val remouteConfig: RemoteConfig,
    private val resetUuidUseCase: Lazy<ResetUuidUseCase>,
    private val logoutScenario: LogoutScenario,
    internal val appNavigator: AppNavigator,
    internal val preferencesRepository: PreferencesRepository
) {

    /**
     * Returns at once while another login or logout holds the status; startRelogin checks again
     * when it claims the status, because that may change between the two checks.
     */
    suspend operator fun invoke() {
        if (authStatusHolder.isLoginOrLogoutInProgress()) {
            return // avoid relogin if login/logout already in progress
        }
        val userToLogin = getUserUseCase()
        // No stored user counts as not an auto user.
        val isAutoUser = userToLogin != null && userToLogin.isAutoUser()
        val logoutByReloginEnabled = remouteConfig.getBoolean("feature_android_acqn2708")
        // With no saved credentials, login becomes an empty string and password null, so the
        // branch below creates an auto user.
        val credentials = getUserCredentialsUseCase()
        val userLogin = credentials?.login.orEmpty()
        val userPassword = credentials?.password
        // An auto user is created only when both login and password are empty; a login with no
        // password falls through to the social-network branch.
        if (userLogin.isEmpty() && userPassword.isNullOrEmpty()) {
            logger.i(
                "logs4support::",
                "On relogin have empty login and password -> create autoUser"
            )
            accountDependencyProvider.createAutoUser()
            return
        }
        // True only for a non-null, non-empty password, so userPassword is known to be a String
        // inside; the login may still be empty here.
        if (userPassword?.isEmpty() == false) {
            startRelogin(
                userLogin,
                userPassword,
                userToLogin,
                logoutByReloginEnabled
            )
        } else {
            // Login types without a social network, or missing credentials, map to null and end in
            // onFailRelogin below.
            val socNetId = when (credentials?.loginType) {
                LoginType.Vk -> SocNet.VKONTAKTE
                LoginType.Ok -> SocNet.OK
                LoginType.MailRu -> SocNet.MAILRU
                LoginType.GooglePlus -> SocNet.GOOGLE_PLUS
                LoginType.Sberbank -> SocNet.SBERBANK
                LoginType.Yandex -> SocNet.YANDEX
                else -> null
            }
            // The three trailing arguments are passed as they stand; the result is an Either whose
            // Left carries a NetworkFailure.
            val socNetResponse = socNetId?.let {
                authUsingSocnetScenario(
                    it,
                    false,
                    SourceInternal.Unknown,
                    false,
                )
            }
            if (socNetResponse != null) {
                // Only a Left is acted on; a successful social login needs no further step in this
                // method.
                socNetResponse.let { result ->
                    if (result is Either.Left) {
                        val failical = result.value
                        val failureCode = failical.getCodeOrNull()
                        val failureMessage = failical.getErrorMessage()
                        logger.i(
                            "logs4support::",
                            "Error by relogin by socNet: logoutenabled=${logoutByReloginEnabled}," +
                                " failureCode=$failureCode, failureMessage=$failureMessage"
                        )
                        // With the flag off, a social-network failure is only logged.
                        if (logoutByReloginEnabled) {
                            // The status is cleared before the handler runs, since
                            // resetNavigationAndLogout may start a logout.
                            authStatusHolder.loginLogoutStatus = null
                            val requestFailure = AuthFailure.RequestFailure(failical)
                            holdErrorWithLogoutFeature(requestFailure, userLogin, userToLogin)
                        }
                    }
                }
            } else {
                logger.i(
                    "logs4support::",
                    "On relogin have empty password and empty socNetList, " +
                        "logoutenabled=$logoutByReloginEnabled," +
                        " no variants to login -> onFailedRelogin"
                )
                // isAutoUser goes in as isAuthoreg, which decides whether the UUID is reset before
                // logout.
                onFailRelogin(isAutoUser, logoutByReloginEnabled, userLogin)
            }
        }
    }

    @Suppress("LongMethod")
    private suspend fun startRelogin(
        userLogin: String,
        userPassword: String,
        userToLogin: User?,
        logoutByReloginEnabled: Boolean
    ) {
        // Auto users get their own kind of status; either call returns null when another login or
        // logout already holds it.
        val loginToProceed = if (userToLogin != null && userToLogin.isAutoUser()) {
            authStatusHolder.tryCreateAutoUserLoginStatus(userLogin)
        } else {
            authStatusHolder.tryCreateLoginOrLogoutStatus(
                LoginLogoutProgressStatus.UserAuthorization.LoginOrMail(userLogin)
            )
        }
        if (loginToProceed == null) {
            logger.i(
                "logs4support::",
                "Login or logout already in progress -> return"
            )
            return
        }
        logger.i(
            "logs4support::",
            "User relogin with Litres account started for $userLogin"
        )
        // The outcome is an Either with an AuthFailure on the left and the combined profile on the
        // right.
        authUserScenario(
            AuthType.ByLogin(
                userLogin,
                userPassword,
            ),
            SourceInternal.Unknown,
            false,
            false,
            false,
            MergeType.DEFAULT
        ).let { result: Either<AuthFailure, AuthProfileCombined> ->
            when (result) {
                is Either.Left -> {
                    val authFailure: AuthFailure = result.value
                    // Cleared before either handler, so a finished attempt never leaves the status
                    // held.
                    authStatusHolder.loginLogoutStatus = null
                    if (logoutByReloginEnabled) {
                        holdErrorWithLogoutFeature(authFailure, userLogin, userToLogin)
                    } else {
                        holdErrorWithoutLogoutFeature(authFailure, userToLogin, userLogin)
                    }
                }

                is Either.Right -> {
                    val authProfileResult: AuthProfileCombined = result.value
                    // Cleared in the success branch as well, so the status is released whatever
                    // the result.
                    authStatusHolder.loginLogoutStatus = null
                    onSuccess(authProfileResult, userToLogin)
                }
            }
        }
    }

    @Suppress("LongMethod")
    internal suspend fun holdErrorWithLogoutFeature(
        authFailure: AuthFailure,
        userLogin: String,
        userToLogin: User?
    ) {
        // The when must cover every failure type. Example: an HTTP failure or wrong credentials
        // give true, but NoConnection gives false, so an offline user keeps their session.
        val isLogoutReason = when (authFailure) {
            is AuthFailure.RequestFailure -> {
                when (authFailure.networkFailure) {
                    is NetworkFailure.HttpFailure -> true
                    is NetworkFailure.NoConnection -> false
                }
            }

            is AuthFailure.WrongAuthData,
            is AuthFailure.ValidationFailure,
            is AuthFailure.ServerForbiddenError -> true
        }
        val isAutoUser = userToLogin != null && userToLogin.isAutoUser()
        logger.i(
            "logs4support::",
            "User relogin failure ${authFailure.reasonForLog()} with logout feature Litres account " +
                "failed for $userLogin, is logout reason = $isLogoutReason"
        )
        // When the reason is not a logout reason, nothing happens beyond the log line.
        if (isLogoutReason) {
            if (isAutoUser) {
                // For an auto user the UUID is reset before logging out.
                resetUuidUseCase.value.invoke()
            }
            resetNavigationAndLogout(userLogin)
        }
    }

    @Suppress("LongMethod")
    internal suspend fun holdErrorWithoutLogoutFeature(
        authFailure: AuthFailure,
        userToLogin: User?,
        userLogin: String
    ) {
        logger.i(
            "logs4support::",
            "User relogin failure ${authFailure.reasonForLog()} " +
                "without logout feature Litres account " +
                "failed for $userLogin"
        )
        // Each failure notifies listeners. Failures without a network cause send code -1 and an
        // empty message, and wrong credentials take a path of their own.
        when (authFailure) {
            is AuthFailure.ValidationFailure -> {
                authorizationNotifyProvider.notifyDidFailToLogin(userLogin, -1, "")
            }

            is AuthFailure.WrongAuthData -> {
                handleWrongAuthDataWithOutLogout(userToLogin, userLogin)
            }

            is AuthFailure.ServerForbiddenError -> {
                val reason = authFailure.networkFailure
                // A failure with no HTTP code is reported as -1.
                val errorCode = reason.getCodeOrNull() ?: -1
                val errorMessage = reason.getErrorMessage()
                authorizationNotifyProvider.notifyDidFailToLogin(userLogin, errorCode, errorMessage)
            }

            is AuthFailure.RequestFailure -> {
                val reason = authFailure.networkFailure
                val errorCode = reason.getCodeOrNull() ?: -1
                val errorMessage = reason.getErrorMessage()
                authorizationNotifyProvider.notifyDidFailToLogin(userLogin, errorCode, errorMessage)
            }
        }
    }

    private suspend fun handleWrongAuthDataWithOutLogout(
        userToLogin: User?,
        userLogin: String
    ) {
        // A regular user, or no stored user, gets the no-password dialog with the login
        // pre-filled. An auto user is removed and autoreg is reset instead, unless a redirect is
        // pending.
        if (userToLogin == null || !userToLogin.isAutoUser()) {
            // The Bundle is built and the dialog shown on the UI dispatcher.
            withContext(coroutineDispatcherProvider.ui()) {
                val hashMap = Bundle()
                hashMap.putString(accountDependencyProvider.baseAuthFlowDialogLoginCode, userLogin)
                accountDependencyProvider.showNoPasswordDialog(hashMap)
                authorizationNotifyProvider.notifyDidFailToLogin(
                    userLogin,
                    -1,
                    ""
                )
            }
        } else {
            appAnalytics.trackReloginFailed()
            // A pending redirect stops the cleanup after the failure is tracked.
            if (accountDependencyProvider.hasRedirect()) {
                return
            }
            @Suppress("DEPRECATION_ERROR")
            removeUserByIdUseCase.value.invoke(userToLogin.getUserId())
            resetAutoregUseCase.value.invoke()
        }
    }

    private suspend fun onSuccess(
        authProfileResult: AuthProfileCombined,
        userToLogin: User?
    ) {
        // The user comes from the new profile, not from the stored one.
        val loginResultUser = authProfileResult.user
        analyticManager.trackEvent("af_auth", emptyMap())
        // The result is marked temporary when there was no stored user or it was an auto user; a
        // relogin of a regular user gives false.
        loginResultUser.setIsTemporaryAccount(userToLogin == null || userToLogin.isAutoUser())
        appAnalytics.trackReloginSuccess()
        logger.i(
            "logs4support::",
            "User relogin with Litres account completed for $userToLogin"
        )
        // Credentials are saved before listeners hear of the login.
        updateUserAuthCredentialsUseCase(authProfileResult.userAuthCredentials)
        authorizationNotifyProvider.notifyUserDidLogin(loginResultUser, null)
    }

    internal suspend fun onFailRelogin(
        isAuthoreg: Boolean,
        logoutenabled: Boolean,
        login: String
    ) {
        // Tracked before the redirect check, so the failure is counted even when nothing else
        // happens.
        appAnalytics.trackReloginFailed()
        logger.i(
            "logs4support::",
            "onFailerdRelogin: isAuthoreg=$isAuthoreg, logoutenabled=$logoutenabled, login=$login"
        )
        if (accountDependencyProvider.hasRedirect()) {
            return
        }
        // Logout needs both the flag and no login or logout in progress; if the flag is on but one
        // is in progress, the user gets the dialog instead.
        if (logoutenabled && !authStatusHolder.isLoginOrLogoutInProgress()) {
            if (isAuthoreg) {
                resetUuidUseCase.value.invoke()
            }
            logoutAndRestartApp()
        } else {
            // Same dialog as for wrong credentials, but with no failure notification here.
            withContext(coroutineDispatcherProvider.ui()) {
                val hashMap = Bundle()
                hashMap.putString(accountDependencyProvider.baseAuthFlowDialogLoginCode, login)
                accountDependencyProvider.showNoPasswordDialog(hashMap)
            }
        }
    }

    internal suspend fun resetNavigationAndLogout(userLogin: String) {
        // The failure is tracked through the Analytics holder, not the injected appAnalytics.
        Analytics.appAnalytics.trackReloginFailed()
        // Listeners always hear of the failure, with code -1 and an empty message, even when a
        // redirect later stops the logout.
        authorizationNotifyProvider.notifyDidFailToLogin(userLogin, -1, "")
        // Cleared again because this method is also reached from invoke, outside startRelogin.
        authStatusHolder.loginLogoutStatus = null
        if (!accountDependencyProvider.hasRedirect()) {
            logoutAndRestartApp()
        }
    }

    private suspend fun logoutAndRestartApp() {
        logger.i("logs4support::", "Relogin failed, start logout")
        // The splash state is read before the logout runs and is handed to the UI block.
        val isSplashRunning = accountDependencyProvider.isSplashRunning()
        // The preference flag is written before logoutScenario starts.
        preferencesRepository.putBoolean("ON_LOGOUT_PROCESS", true)
        logoutScenario.invoke(true)
        // The block runs on the UI dispatcher and gets the splash state and this scenario.
        withContext(
            coroutineDispatcherProvider.ui(),
            ReloginUserScenarioLogoutAndRestartAppClosure2(isSplashRunning, this)
        )
    }
}
