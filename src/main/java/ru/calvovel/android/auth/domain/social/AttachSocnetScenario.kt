/*
 * Links a social network account to the user who is already signed in. It runs the social login,
 * passes the resulting token or code to the attach step, refreshes the user on success and reports
 * the outcome through the notify provider. The status holder's login info acts as a busy flag: it
 * is set to a Socnet value at the start and reset to null in the finally block, so a second call
 * made while one is running returns early. Either.Left values carry a NetworkFailure, which is
 * mapped to a SocNetAttachFailure before it is reported.
 */
package ru.calvovel.android.auth.domain.social

import kotlinx.coroutines.launch
import ru.calvovel.android.account.UserAccountScope
import ru.calvovel.android.account.domain.user.FullUpdateUserUseCase
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.account.domain.user.refresh.RefreshUserUseCase
import ru.calvovel.android.account.managers.AuthLoginInfo
import ru.calvovel.android.account.managers.AuthorizationNotifyProvider
import ru.calvovel.android.account.managers.SocNetAttachFailure
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.auth.domain.AuthStatusHolder
import ru.calvovel.android.auth.domain.social.SocialAuthUseCase.Result
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.codeOrNull
import ru.calvovel.android.network.foundation.utils.errorMessage

class AttachSocnetScenario(
    private val socialAuthUseCase: SocialAuthUseCase,
    private val authStatusHolder: AuthStatusHolder,
    private val attachSocnetUseCase: AttachSocnetUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val refreshUserUseCase: RefreshUserUseCase,
    private val fullUpdateUserUseCase: FullUpdateUserUseCase,
    private val authorizationNotifyProvider: AuthorizationNotifyProvider,
    private val appAnalytics: AppAnalytics,
    private val logger: Logger,
    private val userAccountScope: UserAccountScope,
) {

    suspend operator fun invoke(socNet: SocNet) {
        // Without a current user there is nothing to attach to, so the call returns before
        // touching the login info.
        val user = getUserUseCase() ?: return
        // Another socnet flow is already in progress, and returning here leaves its login info in
        // place.
        if (authStatusHolder.loginInfo() is AuthLoginInfo.UserAuthorization.Socnet) return
        authStatusHolder.setLoginInfo(AuthLoginInfo.UserAuthorization.Socnet(socialNet = socNet))
        try {

        logger.i(ERROR_LOG_PREFIX + "User authorisation in $socNet started")

        // The value named error holds the socNetAuthResult of a successful login. The Cancelled
        // and Error branches notify and return, and the finally block still runs for them.
        val error = when (val result = socialAuthUseCase(socNet)) {
            Result.Cancelled -> {
                logger.i(ERROR_LOG_PREFIX + "User authorisation with $socNet was canceled.")
                authorizationNotifyProvider.notifySocnetCancel(socNet)

                authStatusHolder.setLoginInfo(null)
                return
            }
            is Result.Error -> {
                logger.i(
                    ERROR_LOG_PREFIX + "User authorisation with $socNet failed. " +
                            "Error code: ${result.code}, message: ${result.message}"
                )

                authorizationNotifyProvider.notifySocnetAttachFail(
                    SocNetAttachFailure.LoginError,
                    result.message,
                    socNet
                )

                authStatusHolder.setLoginInfo(null)
                return
            }
            is Result.Success -> result.socNetAuthResult
        }

        logger.i(ERROR_LOG_PREFIX + "User successfully authorised with $socNet. Trying to attach socnet.")

        // The user is refreshed only after the socnet was attached
        val attachSocNetResult = attachSocnetUseCase(socNet, error).flatMap
        {
            return@flatMap refreshUserUseCase(user)
        }

        when (attachSocNetResult) {
            is Either.Left -> attachSocNetResult.value.let { userError ->
                val errorMessage = userError.errorMessage
                logger.i(
                    ERROR_LOG_PREFIX + "Socnet $socNet failed to attach. " +
                            "Error code: ${userError.codeOrNull}, message: $errorMessage"
                )

                // Only HTTP failures are split by errorType. For example,
                // "SocialUserAlreadyExists" gives SocNetAlreadyAttached, while a missing
                // foundationError or any unlisted type gives Other.
                val attachFailure = when (userError) {
                    is NetworkFailure.HttpFailure -> {
                        when (userError.foundationError?.errorType) {
                            "SocialUserAlreadyExists" -> {
                                SocNetAttachFailure.SocNetAlreadyAttached
                            }
                            "SocialProviderNotAvailableError" -> {
                                SocNetAttachFailure.LoginError
                            }
                            else -> {
                                SocNetAttachFailure.Other
                            }
                        }
                    }
                    is NetworkFailure.NoConnection -> SocNetAttachFailure.NetworkConnectionFailure
                }

                authorizationNotifyProvider.notifySocnetAttachFail(
                    attachFailure,
                    errorMessage,
                    socNet
                )
            }
            is Either.Right -> attachSocNetResult.value.let { actualUser ->
                logger.i(ERROR_LOG_PREFIX + "Socnet $socNet successfully attached to user $actualUser.")
                // The refreshed user is passed to fullUpdateUserUseCase before listeners are
                // notified, so the update happens ahead of the success callback.
                fullUpdateUserUseCase(actualUser)

                authorizationNotifyProvider.notifySocnetAttachSuccess(actualUser, socNet)
                // Sign-in is logged under the socnet's string form only after the attach and the
                // refresh have both succeeded.
                appAnalytics.logSignIn(socNet.toString())
            }
        }

        } finally {
        // This runs on every exit after the flag was set, including the early returns and thrown
        // exceptions, so a failed flow cannot leave the busy flag blocking later calls.
        authStatusHolder.setLoginInfo(null)
        }
    }

    @Deprecated("Используйте suspend версию", replaceWith = ReplaceWith("invoke(socNet)"))
    fun invokeJava(socNet: SocNet) {
        // This starts the suspend flow in userAccountScope and returns at once, without waiting
        // for or reporting its result.
        userAccountScope.launch {
            invoke(socNet)
        }
    }

    private companion object {
        const val ERROR_LOG_PREFIX = "logs4support:: "
    }
}
