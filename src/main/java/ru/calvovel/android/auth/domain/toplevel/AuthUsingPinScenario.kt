/*
 * Runs a pin login by recording the pin as the current login in the status holder, passing it to
 * the user auth scenario and turning its Either result into a failure or success notification. The
 * holder's login info acts as a guard that the social login scenario also reads. It is set before
 * the request and cleared in a finally block whatever the outcome. A non-suspending entry point
 * launches the same flow in the user account scope for callers that cannot suspend.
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
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.intersection.getCodeOrNull
import ru.calvovel.android.network.intersection.getErrorMessage

/**
 * Scenario of authentication using a user pin.
 */
class AuthUsingPinScenario(
    private val authStatusHolder: AuthStatusHolder,
    private val authorizationNotifyProvider: AuthorizationNotifyProvider,
    private val authUserScenario: AuthUserScenario,
    private val prefs: LTPreferences,
    private val logger: Logger,
    private val userAccountScope: UserAccountScope
) {
    suspend operator fun invoke(pin: String, sourceInternal: SourceInternal) {
        // Any recorded login, pin or social, makes this call return at once without any
        // notification.
        if (authStatusHolder.loginInfo() != null) return
        logger.i("logs4support:: ", "Pin login process started")
        // Set before the request so that overlapping calls see the guard; the finally block below
        // resets it.
        authStatusHolder.setLoginInfo(AuthLoginInfo.UserAuthorization.Pin(pin))
        try {
        val authType = AuthType.ByPin(pin)
        val eitherResult = authUserScenario(authType, sourceInternal)
        when (eitherResult) {
            is Either.Left -> {
                logger.i("logs4support:: ", "Pin login failed. Failure: ${eitherResult.value}")
                when (val authFailure = eitherResult.value) {
                    is AuthFailure.RequestFailure -> {
                        val networkFailure = authFailure.networkFailure
                        // A request failure without a code is reported as -1, and the first
                        // argument is empty because a pin login names no social network.
                        authorizationNotifyProvider
                            .notifyDidFailToLogin("", networkFailure.getCodeOrNull() ?: -1, networkFailure.getErrorMessage())
                    }
                    // These failures carry no network response, so they are reported as 401 with
                    // the failure's string form as the message.
                    AuthFailure.ValidationFailure, AuthFailure.WrongAuthData ->
                        authorizationNotifyProvider
                            .notifyDidFailToLogin("", 401, authFailure.toString())

                }
            }
            is Either.Right -> {
                val authorizedUser = eitherResult.value
                // Clears the stored value under this key before the account is updated and
                // observers are told of the login.
                prefs.remove("LTServerPushHelper.TOKEN_SENT_TO_SERVER")
                // The account is marked non-temporary before notifying, so listeners already see
                // that state.
                authorizedUser.setIsTemporaryAccount(false)
                logger.i("logs4support:: ", "Pin login completed for $authorizedUser")
                // Null is passed where the social scenario passes its network, so observers get no
                // network for a pin login.
                authorizationNotifyProvider.notifyUserDidLogin(authorizedUser, null)
            }
        }
        } finally {
        // Cleared on the failure and the success path, and also when an exception or cancellation
        // ends the call, so a later login is not blocked.
        authStatusHolder.setLoginInfo(null)
        }
    }

    @Deprecated(message = "Используйте suspend версию", replaceWith = ReplaceWith("invoke(socNet)"))
    fun invokeJava(pin: String) {
        // The job runs in the user account scope, not the caller's, so its outcome is seen only
        // through the notify provider, and the source is fixed to Unknown.
        userAccountScope.launch {
            invoke(pin, SourceInternal.Unknown)
        }
    }
}
