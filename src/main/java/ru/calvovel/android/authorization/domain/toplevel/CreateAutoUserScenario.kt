/*
 * Registers an automatic account tied to the device and signs it in. The login is a prefix plus a
 * device id, and the password comes from that login through generatePassword. Registration is
 * chained with a user-info request. On success the credentials are stored and login listeners are
 * notified. If the server says the user already exists, the code logs in with the same pair
 * instead; certain login failures reset the device id and try once more under a new login. Every
 * path past the initial status check clears authStatusHolder.loginLogoutStatus before returning.
 */
package ru.calvovel.android.authorization.domain.toplevel

import android.content.Context
import ru.calvovel.android.account.di.LoginDependencyProvider
import ru.calvovel.android.account.domain.credentials.UpdateUserAuthCredentialsUseCase
import ru.calvovel.android.account.managers.AuthorizationNotifyProvider
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.authorization.domain.AuthStatusHolder
import ru.calvovel.android.authorization.domain.usecase.RequestUserInfoUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.AuthFailure
import ru.calvovel.android.authorization.domain.usecase.auth.MergeType
import ru.calvovel.android.authorization.domain.usecase.register.RegisterWithSendPasswordToMailUseCase
import ru.calvovel.android.authorization.models.AuthProfileCombined
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.models.UserAuthCredentials
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.hashing.domain.GetMd5FromStringUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.di.NetworkDependencyProvider
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.getCodeOrNull
import ru.calvovel.android.network.foundation.utils.getErrorMessage

class CreateAutoUserScenario(
    private val registerWithSendPasswordToMailUseCase: RegisterWithSendPasswordToMailUseCase,
    private val authUsingLoginScenario: AuthUsingLoginScenario,
    private val authStatusHolder: AuthStatusHolder,
    private val getAppContext: () -> Context,
    private val loginDependencyProvider: LoginDependencyProvider,
    private val authorizationNotifyProvider: AuthorizationNotifyProvider,
    private val requestUserInfoUseCase: RequestUserInfoUseCase,
    private val appAnalytics: AppAnalytics,
    private val analyticManager: AnalyticManager,
    private val logger: Logger,
    private val networkDependencyProvider: NetworkDependencyProvider,
    private val updateUserAuthCredentialsUseCase: UpdateUserAuthCredentialsUseCase,
    private val getMd5FromStringUseCase: GetMd5FromStringUseCase,
) {
    /**
     * Starts with retryCount 0, so at most one recreate attempt can follow.
     */
    suspend operator fun invoke() {
        tryCreateAutoUser()
    }

    /**
     * retryCount counts recreate attempts made after a failed fallback login; recursion stops once
     * it reaches MAX_RETRY_COUNT.
     */
    private suspend fun tryCreateAutoUser(retryCount: Int = 0) {
        // Login has the form prefix_uiid, so after resetLoginUiid a recursive call builds a
        // different login.
        val autoUserLogin =
            String.format("%s_%s", loginDependencyProvider.getAutoLoginPrefix(), loginDependencyProvider.getLoginUiid(getAppContext()))
        // A null status ends the attempt before any network call, analytics event or status
        // clearing.
        val autoUserStatus = authStatusHolder.tryCreateAutoUserLoginStatus(autoUserLogin) ?: return
        // The password depends only on the login, so the same login always yields the same
        // password; this is what lets the already-exists fallback log in with autoReg.
        val autoReg = generatePassword(autoUserLogin, getMd5FromStringUseCase)
        logger.d("Creating autoUser started for $autoUserLogin")
        appAnalytics.trackEvent(
            "Account_and_my_books",
            "Auto Register",
            "Auto user was registered",
        )
        logger.i("logs4support::", "AutoUser registration started for $autoUserLogin")
        // A Left from either registration or the profile request becomes the Left handled below;
        // the profile is fetched with the sid that registration returned.
        val profileResponse =
            registerWithSendPasswordToMailUseCase.invoke(autoUserLogin, autoReg, SourceInternal.Unknown, false)
                .flatMap { credentials ->
                    requestUserInfoUseCase.invoke(credentials.sid).map { user ->
                        user.login = autoUserLogin
                        user.setIsTemporaryAccount(true)
                        AuthProfileCombined(user, credentials)
                    }
                }
        when (profileResponse) {
            is Either.Right -> {
                val userCredentials = profileResponse.value.userAuthCredentials
                appAnalytics.trackEvent(
                    "Account_and_my_books",
                    "Auto Register",
                    "register catalit account success"
                )
                // Sid, password and login type come from registration, but the login comes from
                // the profile, which was set to autoUserLogin above.
                val newCredentials = UserAuthCredentials(
                    sid = userCredentials.sid,
                    login = profileResponse.value.user.login,
                    password = userCredentials.password,
                    loginType = userCredentials.loginType,
                )
                updateUserAuthCredentialsUseCase.invoke(newCredentials)
            }

            is Either.Left -> {
                val failureReason = profileResponse.value
                appAnalytics.trackEvent(
                    "Account_and_my_books",
                    "Auto Register",
                    "failure - ${failureReason.getErrorMessage()}",
                    mapOf("error" to failureReason.getErrorMessage())
                )

                logger.i("logs4support::", "User registration failed for $autoUserLogin with failure $failureReason")
                // Only an HTTP failure whose error type is UserAlreadyExists triggers the login
                // fallback; every other failure is reported through notifyDidFailToLogin.
                if (failureReason is NetworkFailure.HttpFailure &&
                    failureReason.foundationError?.errorType == "UserAlreadyExists"
                ) {
                    logger.i(
                        "logs4support::",
                        "AutoUser registration failed for $autoUserLogin: user already exists. Trying to login"
                    )
                    // Status is cleared before the login scenario runs, and again on every exit of
                    // this branch.
                    authStatusHolder.loginLogoutStatus = null
                    val authResult = authUsingLoginScenario.invoke(
                        login = autoUserLogin,
                        password = autoReg,
                        isAutoUser = true,
                        sourceInternal = SourceInternal.Unknown,
                        sendAuthAnalytic = false,
                        mergeType = MergeType.DEFAULT
                    )
                    // A null result ends the attempt without retrying.
                    if (authResult == null) {
                        authStatusHolder.loginLogoutStatus = null
                        return
                    } else if (authResult is Either.Left) {
                        when (val error = authResult.value) {
                            is AuthFailure.RequestFailure -> {
                                logger.i(
                                    "logs4support::",
                                    "AutoUser login failed by reason: $error -> try recreate on count $retryCount"
                                )
                                // Request failures retry only when caused by an HTTP failure. With
                                // MAX_RETRY_COUNT 1, the first attempt (count 0) recurses once
                                // with count 1, and that second attempt does not recurse.
                                if (retryCount < MAX_RETRY_COUNT &&
                                    error.networkFailure is NetworkFailure.HttpFailure
                                ) {
                                    // Resetting the uiid before recursing makes the next attempt
                                    // register under a new login instead of the one that already
                                    // exists.
                                    loginDependencyProvider.resetLoginUiid(getAppContext())
                                    tryCreateAutoUser(retryCount + 1)
                                }
                            }

                            is AuthFailure.ValidationFailure,
                            is AuthFailure.ServerForbiddenError,
                            is AuthFailure.WrongAuthData -> {
                                logger.i(
                                    "logs4support::",
                                    "AutoUser login failed by reason: $error -> try recreate on count $retryCount"
                                )
                                // Validation, forbidden and wrong-data failures retry whatever the
                                // underlying failure type, still capped at one extra attempt.
                                if (retryCount < MAX_RETRY_COUNT) {
                                    loginDependencyProvider.resetLoginUiid(getAppContext())
                                    tryCreateAutoUser(retryCount + 1)
                                }
                            }
                        }
                    }
                    // Reached after a Right login result, a failure that is not retried, or a
                    // finished recursive attempt; the success tail below is skipped in all of
                    // these.
                    authStatusHolder.loginLogoutStatus = null
                    return
                } else {
                    // Failures without a status code are reported with -1.
                    val responseCode = failureReason.getCodeOrNull() ?: -1
                    authorizationNotifyProvider.notifyDidFailToLogin(
                        autoUserLogin,
                        responseCode,
                        failureReason.getErrorMessage()
                    )
                    authStatusHolder.loginLogoutStatus = null
                    return
                }
            }
        }

        // Every Left path returns above, so only a successful registration reaches here, and the
        // value is the combined profile.
        val userProfile = profileResponse.value.user
        analyticManager.trackEvent("af_auth", mapOf())
        // The new profile's currency is handed to setCurrencyIfNotSaved.
        networkDependencyProvider.setCurrencyIfNotSaved(userProfile.currency)
        logger.i(
            "logs4support::",
            "AutoUser registration completed for $userProfile"
        )
        // Listeners hear of the login before the status is cleared.
        authorizationNotifyProvider.notifyUserDidLogin(userProfile, null)
        authStatusHolder.loginLogoutStatus = null
    }

    companion object {
        /**
         * Caps recreate attempts at one extra attempt after the first.
         */
        @Deprecated("")
        const val MAX_RETRY_COUNT = 1
    }
}
