/*
 * Attaches a social network to the account that is already signed in: it runs the social login,
 * sends its result to the server to link the network, then refreshes and stores the user. A status
 * shared through AuthStatusHolder marks that a social authorization is in progress. It is set
 * before the login starts and cleared on every exit, including the finally block, so a second call
 * made meanwhile returns null instead of starting another login. invokeJava wraps the suspend call
 * in a coroutine on UserAccountScope for callers that cannot suspend.
 */
package ru.calvovel.android.authorization.domain.social

import kotlinx.coroutines.launch
import ru.calvovel.android.account.UserAccountScope
import ru.calvovel.android.account.domain.credentials.GetUserCredentialsUseCase
import ru.calvovel.android.account.domain.user.FullUpdateUserUseCase
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.account.domain.user.refresh.RefreshUserUseCase
import ru.calvovel.android.account.managers.LoginLogoutProgressStatus
import ru.calvovel.android.account.managers.SocNetAttachFailure
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.authorization.domain.AuthStatusHolder
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.getCodeOrNull
import ru.calvovel.android.network.foundation.utils.getErrorMessage

class AttachSocnetScenario(
        private val socialAuthUseCase: SocialAuthUseCase,
        private val authStatusHolder: AuthStatusHolder,
        private val getAuthCredentials: GetUserCredentialsUseCase,
        private val attachSocnetUseCase: AttachSocnetUseCase,
        private val getUserUseCase: GetUserUseCase,
        private val refreshUserUseCase: RefreshUserUseCase,
        private val fullUpdateUserUseCase: FullUpdateUserUseCase,
        private val logger: Logger,
        private val userAccountScope: UserAccountScope,
) {

    /**
     * Returns null when nothing was attempted or the user cancelled the social login, Left with a
     * mapped failure when the login or the link fails, and Right with the refreshed user on
     * success.
     */
    suspend operator fun invoke(socNet: SocNet): Either<SocNetAttachFailure, User>? {
        // Captured before the login so that the refresh and the full update below work from the
        // user and credentials held before the attach.
        val oldUser = getUserUseCase()
        val oldCredentials = getAuthCredentials()
        // A social authorization already in progress, or no stored credentials, ends the call with
        // null without touching the status.
        if (authStatusHolder.loginLogoutStatus is LoginLogoutProgressStatus.UserAuthorization.Socnet || oldCredentials == null) {
            return null
        }

        // Set before the login starts so that a call arriving meanwhile hits the guard above and
        // returns null.
        authStatusHolder.loginLogoutStatus = LoginLogoutProgressStatus.UserAuthorization.Socnet(socNet)
        logger.i(VIEW_TAG, "User authorisation in $socNet started")
        try {
        return socialAuthUseCase(socNet).let { authResult ->
            when (authResult) {
                is SocialAuthUseCase.Result.Success -> {
                    logger.i(VIEW_TAG, "User successfully authorised with $socNet. Trying to attach socnet.")
                    // A link failure passes through unchanged, and only a successful link triggers
                    // the refresh, whose Either feeds the second fold; a link failure and a
                    // refresh failure therefore both go through the same failure mapping.
                    attachSocnetUseCase(socNet, authResult.socNetAuthResult)
                            .fold(
                                    ifLeft = { Either.Left(it) },
                                    ifRight = { refreshUserUseCase(oldUser, oldCredentials) }
                            ).fold(
                                    ifLeft = { networkFailure ->
                                        val errorMessage = networkFailure.getErrorMessage()
                                        val errorCode = networkFailure.getCodeOrNull()
                                        logger.i(VIEW_TAG, "Socnet $socNet failed to attach. Error code: $errorCode, message: $errorMessage")
                                        val mappedFailure = when (networkFailure) {
                                            is NetworkFailure.HttpFailure -> when (networkFailure.foundationError?.errorType) {
                                                "SocialUserAlreadyExists" -> SocNetAttachFailure.SocNetAlreadyAttached
                                                "SocialProviderNotAvailableError" -> SocNetAttachFailure.LoginError
                                                else -> SocNetAttachFailure.Other(errorMessage)
                                            }
                                            is NetworkFailure.NoConnection -> SocNetAttachFailure.NetworkConnectionFailure
                                        }
                                        authStatusHolder.loginLogoutStatus = null
                                        Either.Left(mappedFailure)
                                    },
                                    ifRight = { user ->
                                        logger.i(VIEW_TAG, "Socnet $socNet successfully attached to user $user.")
                                        fullUpdateUserUseCase(user, oldCredentials)
                                        authStatusHolder.loginLogoutStatus = null
                                        Either.Right(user)
                                    }
                            )
                }
                // Cancellation is not reported as a failure: the caller gets null, just as it does
                // when the guard above stops the call.
                SocialAuthUseCase.Result.Cancelled -> {
                    logger.i(VIEW_TAG, "User authorisation with $socNet was canceled.")
                    authStatusHolder.loginLogoutStatus = null
                    null
                }
                is SocialAuthUseCase.Result.Error -> {
                    // Every social login error, whatever its code, becomes LoginError; the code
                    // and message only go to the log.
                    val errorCode = authResult.code
                    val errorMessage = authResult.message
                    logger.i(VIEW_TAG, "User authorisation with $socNet failed. Error code: $errorCode, message: $errorMessage")
                    authStatusHolder.loginLogoutStatus = null
                    Either.Left(SocNetAttachFailure.LoginError)
                }
            }
        }
        } finally {
            // Also cleared when a use case throws or the call is cancelled, so later calls are not blocked.
            authStatusHolder.loginLogoutStatus = null
        }
    }

    /**
     * Используйте suspend версию
     */
    @Deprecated(
            message = "Используйте suspend версию",
            replaceWith = ReplaceWith("invoke(socNet)")
    )
    /**
     * Starts the suspend call on UserAccountScope and returns at once; the result, including any
     * failure, is discarded.
     */
    fun invokeJava(socNet: SocNet) {
        userAccountScope.launch {
            invoke(socNet)
        }
    }

    private companion object {
        /**
         * Tag put on each log line written here.
         */
        const val VIEW_TAG = "logs4support::"
    }


}
