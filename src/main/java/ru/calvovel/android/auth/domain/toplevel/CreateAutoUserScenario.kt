/*
 * Registers an automatic account for the device when no login is in progress, then reports the
 * outcome. The invoke method builds an email from the provider's prefix and login id and derives a
 * password from it. It records the auto user in AuthStatusHolder as a guard, then chains
 * registration with a user info request into one Either. The result is logged, tracked in
 * analytics and passed to AuthorizationNotifyProvider. When the account already exists, the same
 * credentials go to AuthUsingLoginScenario instead.
 */
package ru.calvovel.android.auth.domain.toplevel

import android.content.Context
import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.account.di.autoLoginPrefix
import ru.calvovel.android.account.di.getLoginUiid
import ru.calvovel.android.account.managers.AuthLoginInfo
import ru.calvovel.android.account.managers.AuthorizationNotifyProvider
import ru.calvovel.android.auth.domain.AuthStatusHolder
import ru.calvovel.android.auth.domain.usecase.RequestUserInfoUseCase
import ru.calvovel.android.auth.domain.usecase.register.RegisterWithSendPasswordToMailUseCase
import ru.calvovel.android.auth.analytics.trackLoginAction
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.network.intersection.getCodeOrNull
import ru.calvovel.android.network.intersection.getErrorMessage

class CreateAutoUserScenario(
    private val registerWithSendPasswordToMailUseCase: RegisterWithSendPasswordToMailUseCase,
    private val authUsingLoginScenario: AuthUsingLoginScenario,
    private val authStatusHolder: AuthStatusHolder,
    private val getAppContext: () -> Context,
    private val accountDependencyProvider: AccountDependencyProvider,
    private val authorizationNotifyProvider: AuthorizationNotifyProvider,
    private val requestUserInfoUseCase: RequestUserInfoUseCase,
    private val appAnalytics: AppAnalytics,
    private val logger: Logger
) {
    /**
     * Returns nothing: every outcome is reported through logging, analytics and the notify
     * provider.
     */
    suspend operator fun invoke() {
        //if a login is already in progress return
        val loginInfo = authStatusHolder.loginInfo()
        // Any stored login info, of any kind, means another attempt is running, so this call does
        // nothing.
        if (loginInfo != null) {
            logger.d("Creating user already started, autoreg return.")
            return
        }

        // Joins prefix and login id with an underscore, for example prefix "auto" and id "abc"
        // give "auto_abc".
        val autoUserEmail = String.format(
            "%s_%s",
            accountDependencyProvider.autoLoginPrefix,
            accountDependencyProvider.getLoginUiid(getAppContext())
        )
        // The password depends only on the email, so a repeat attempt for the same id yields the
        // same credentials, which the existing-account path below relies on.
        val autoUserPassword = generatePassword(autoUserEmail)
        logger.d("Creating autoUser started for $autoUserEmail")

        appAnalytics.trackEvent("Account_and_my_books", "Auto Register", "Auto user was registered")
        // Set before any network call, so a second invoke during registration stops at the check
        // above.
        authStatusHolder.setLoginInfo(AuthLoginInfo.AutoUser(autoUserEmail))
        logger.i(
            "logs4support:: ",
            "AutoUser registration started for $autoUserEmail"
        )

        // Both steps are merged into one Either whose Left is a CommonNetworkFailure, so the
        // handling below reads codes and messages the same way for either step.
        when (val registerResult = registerWithSendPasswordToMailUseCase(autoUserEmail, autoUserPassword, SourceInternal.Unknown)) {
            is Either.Left -> {
                Either.Left(CommonNetworkFailure.Catalit(registerResult.value))
            }
            is Either.Right -> {
                // Runs only after registration succeeds, using the value it returned.
                val remoteCatalitUser = requestUserInfoUseCase(registerResult.value)

                when (remoteCatalitUser) {
                    is Either.Left -> {
                        Either.Left(CommonNetworkFailure.Foundation(remoteCatalitUser.value))
                    }
                    is Either.Right -> {
                        // The fetched user gets the generated credentials and is flagged as
                        // temporary before being reported.
                        val user = remoteCatalitUser.value.apply {
                            login = autoUserEmail
                            password = autoUserPassword
                            loginType = 0
                            isTemporaryAccount = true
                        }
                        Either.Right(user)
                    }
                }
            }
        }.apply {
            when (this) {
                is Either.Left -> {
                    appAnalytics.trackEvent("Account_and_my_books", "Auto Register", "failure - ${getErrorMessage(this.value)}", mapOf("error" to getErrorMessage(this.value)))
                    logger.i(
                        "logs4support:: ",
                        "User registration failed for $autoUserEmail with failure ${this.value}"
                    )

                    // 101006: the user already exists
                    if (getCodeOrNull(this.value) == 101006) {
                        logger.i(
                            "logs4support:: ",
                            "AutoUser registration failed for $autoUserEmail: user already exists. Trying to login"
                        )
                        // Clears the auto-user marker so the holder no longer shows this
                        // registration as in progress while the login scenario runs.
                        authStatusHolder.setLoginInfo(null)
                        // Logs in with the generated email and password, since a repeat run for
                        // this id derives the same pair.
                        authUsingLoginScenario.invoke(
                            autoUserEmail,
                            autoUserPassword,
                            true,
                            false,
                            SourceInternal.Unknown
                        )
                    } else {
                        authorizationNotifyProvider.notifyDidFailToLogin(
                            autoUserEmail,
                            getCodeOrNull(this.value) ?: -1,
                            getErrorMessage(this.value)
                        )
                    }
                }
                is Either.Right -> {
                    appAnalytics.trackEvent("Account_and_my_books", "Auto Register", "register catalit account success")
                    appAnalytics.trackLoginAction()
                    logger.i(
                        "logs4support:: ",
                        "AutoUser registration completed for ${this.value}"
                    )
                    authorizationNotifyProvider.notifyUserDidLogin(this.value, null)
                }
            }
            // Reached after both branches, so the guard set above is released whatever the result.
            authStatusHolder.setLoginInfo(null)
        }
    }
}
