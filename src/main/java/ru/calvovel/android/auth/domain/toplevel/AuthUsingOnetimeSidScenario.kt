/*
 * Signs a user in with a one-time sid and checks that the account it resolves to matches the user
 * id the caller expected. invoke sets OnetimeSid login info in AuthStatusHolder only while
 * AuthUserScenario runs. It then maps the Either result to AuthorizationNotifyProvider calls,
 * always with an empty login. On success it removes a stored preference and marks the account as
 * not temporary. A user id mismatch is recorded as a non-fatal Crashlytics report and turned into
 * a failure notification instead of a login. invokeJava launches invoke in the user account scope
 * and passes the source through unchanged.
 */
package ru.calvovel.android.auth.domain.toplevel

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import ru.calvovel.android.account.UserAccountScope
import ru.calvovel.android.account.managers.AuthLoginInfo
import ru.calvovel.android.account.managers.AuthorizationNotifyProvider
import ru.calvovel.android.auth.domain.AuthStatusHolder
import ru.calvovel.android.auth.domain.scenario.AuthType
import ru.calvovel.android.auth.domain.scenario.AuthUserScenario
import ru.calvovel.android.auth.domain.usecase.auth.AuthFailure
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.intersection.getCodeOrNull
import ru.calvovel.android.network.intersection.getErrorMessage

class AuthUsingOnetimeSidScenario(
    private val authStatusHolder: AuthStatusHolder,
    private val authorizationNotifyProvider: AuthorizationNotifyProvider,
    private val authUserScenario: AuthUserScenario,
    private val prefs: LTPreferences,
    private val logger: Logger,
    private val userAccountScope: UserAccountScope,
    private val firebaseCrashlytics: FirebaseCrashlytics
) {

    suspend operator fun invoke(sid: String, userId: Long, sourceInternal: SourceInternal) {
        logger.i("logs4support:: ", "One time sid login process started")
        // Unlike the password login, this method does not first check for an attempt that is
        // already running.
        authStatusHolder.setLoginInfo(AuthLoginInfo.UserAuthorization.OnetimeSid(sid))
        val authType = AuthType.ByOnetimeSid(sid)
        val result = try {
            authUserScenario(authType, sourceInternal)
        } finally {
        // Cleared before the result is handled (or when the call throws or is cancelled), so
        // notifications below run with no login info set.
        // No in-progress check is made first, so any earlier login info is overwritten.
        authStatusHolder.setLoginInfo(null)
        }
        when(result) {
            is Either.Left<AuthFailure> -> {
                val failure = result.value
                logger.i("logs4support:: ", "One time sid login failed. Failure: $failure")
                 when (failure) {
                     is AuthFailure.RequestFailure -> {
                         val reason = failure.networkFailure
                         val errorCode = reason.getCodeOrNull() ?: -1
                         val errorMessage = reason.getErrorMessage()
                         // The login is empty because a sid sign-in has no login name to report.
                         authorizationNotifyProvider.notifyDidFailToLogin(
                             login = "",
                             errorCode,
                             errorMessage
                         )
                     }

                     // Both of these failures are reported with the fixed code 401 and the
                     // failure's string form.
                     AuthFailure.ValidationFailure,
                     AuthFailure.WrongAuthData -> {
                         authorizationNotifyProvider.notifyDidFailToLogin(
                             login = "",
                             errorCode = 401,
                             errorMessage = failure.toString()
                         )
                     }
                 }
            }

            is Either.Right<User> -> {
                val user = result.value
                // The key is removed on every successful sid sign-in, before the user id check, so
                // it is also gone when the login is then rejected.
                prefs.remove("LTServerPushHelper.TOKEN_SENT_TO_SERVER")
                // A sid sign-in always yields a permanent (non-temporary) account.
                user.setIsTemporaryAccount(false)
                // Example: if the expected userId is 42 and the server returns user 57, the
                // Crashlytics keys are set, a non-fatal exception is recorded, and a 401 failure
                // with the WrongAuthData text is sent.
                if (user.userId != userId) {
                    firebaseCrashlytics.apply {
                        setCustomKey("non_fatal_priority", "error")
                        setCustomKey("login userid", userId)
                        setCustomKey("deeplink userid", user.userId)
                        recordException(
                            IllegalStateException("Wrong user id for login via deeplink")
                        )
                    }
                    authorizationNotifyProvider.notifyDidFailToLogin(
                        "", 401, AuthFailure.WrongAuthData.toString()
                    )
                    // Returning here skips notifyUserDidLogin, so listeners see only the failure.
                    return
                }
                logger.i("logs4support:: ", "One time sid login completed for $user")
                authorizationNotifyProvider.notifyUserDidLogin(user, null)
            }
        }
    }

    @Deprecated(
        message = "Используйте suspend версию",
        replaceWith = ReplaceWith("invoke(socNet)")
    )
    fun invokeJava(sid: String, userId: Long, sourceInternal: SourceInternal) {
        // Fire-and-forget: the outcome reaches the caller only through
        // AuthorizationNotifyProvider.
        userAccountScope.launch {
            invoke(sid, userId, sourceInternal)
        }
    }
}
