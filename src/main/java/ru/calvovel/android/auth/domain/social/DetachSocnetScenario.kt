/*
 * Detaches a linked social network from the current user, but refuses when the user has no
 * password or is an auto user and exactly one social ID is set. The suspend invoke reads the user,
 * runs the detach and then the user refresh through Either.flatMap, and reports the outcome only
 * through AuthorizationNotifyProvider. On success it stores the refreshed user before announcing
 * success. invokeJava starts the same flow on userAccountScope for callers that cannot suspend.
 */
package ru.calvovel.android.auth.domain.social

import kotlinx.coroutines.launch
import ru.calvovel.android.account.UserAccountScope
import ru.calvovel.android.account.domain.user.FullUpdateUserUseCase
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.account.domain.user.refresh.RefreshUserUseCase
import ru.calvovel.android.account.managers.AuthorizationNotifyProvider
import ru.calvovel.android.account.managers.SocNetDetachFailure
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.getCodeOrNull
import ru.calvovel.android.network.foundation.utils.getErrorMessage

class DetachSocnetScenario(
    private val detachSocnetUseCase: DetachSocnetUseCase,
    private val refreshUserUseCase: RefreshUserUseCase,
    private val fullUpdateUserUseCase: FullUpdateUserUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val authorizationNotifyProvider: AuthorizationNotifyProvider,
    private val logger: Logger,
    private val userAccountScope: UserAccountScope,
) {

    @Deprecated("Используйте suspend версию", ReplaceWith("invoke(socNet)"))
    fun invokeJava(socNet: SocNet) {
        // Fire-and-forget: this returns at once, and the caller learns the result only through the
        // notify provider.
        userAccountScope.launch {
            this@DetachSocnetScenario(socNet)
        }
    }

    suspend operator fun invoke(socNet: SocNet) {
        logger.i("logs4support:: Detaching socnet $socNet started")
        // With no current user the scenario ends silently, without any success or failure
        // notification.
        val currentUser = getUserUseCase() ?: return

        // A user without a password must keep at least one linked socnet to be able to log in
        val isPasswordExists = !currentUser.password.isNullOrEmpty()
        // Auto users are checked even when they have a password.
        if (!isPasswordExists || currentUser.isAutoUser) {
            // Example: empty password, vkUserId "123" and the other IDs null gives a count of 1,
            // so detaching is refused without a network call. A count of 2 goes on to the detach.
            val socnetsCount = listOf(currentUser.twUserId,
                currentUser.vkUserId,
                currentUser.fbUserId,
                currentUser.okUserId,
                currentUser.gpUserId,
                currentUser.mlUserId
            ).count { !it.isNullOrEmpty() }

            if (socnetsCount == 1) {
                logger.i("logs4support:: Detaching socnet $socNet failed: cannot detach last remaining socnet.")
                // The message is empty because no server error exists in this case.
                authorizationNotifyProvider.notifySocnetDetachFail(
                    failure = SocNetDetachFailure.SingleSocNet,
                    errorMessage = "",
                    socNet
                )
                return
            }
        }

        // The refresh runs only if the detach returns Right. A failed refresh also lands in Left
        // and is reported as a detach failure.
        val newUser = detachSocnetUseCase(socNet)
            .flatMap { refreshUserUseCase(currentUser) }

        when (newUser) {
            is Either.Left -> {
                val error = newUser.value
                val message = error.getErrorMessage()
                val code = error.getCodeOrNull()
                logger.i("logs4support:: Detaching socnet $socNet failed. Error code: $code, message: $message")
                // This when is an expression, so it must be exhaustive: these two cases cover
                // every NetworkFailure. Any HTTP error maps to Other.
                val failureType = when (error) {
                    is NetworkFailure.HttpFailure -> SocNetDetachFailure.Other
                    is NetworkFailure.NoConnection -> SocNetDetachFailure.NetworkConnectionFailure
                }
                authorizationNotifyProvider.notifySocnetDetachFail(
                    failure = failureType, errorMessage = message, socNet
                )
            }

            is Either.Right -> {
                val user = newUser.value
                logger.i("logs4support:: Detaching socnet $socNet succeeded.")
                // The refreshed user is stored before listeners are told of success.
                fullUpdateUserUseCase(user)
                authorizationNotifyProvider.notifySocnetDetachSuccess(user, socNet)
            }
        }
    }
}
