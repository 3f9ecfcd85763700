/*
 * Detaches a social network from the current user, but refuses when it would remove the user's
 * last way to sign in. invoke first reads the stored user and credentials, then applies that
 * guard. It then calls the detach use case and, only if that succeeds, refreshes the user from the
 * backend. A NetworkFailure from either step is turned by failed into a SocNetDetachFailure. On
 * success the refreshed user is saved through fullUpdateUserUseCase before it is returned, and
 * invokeJava runs the same flow on userAccountScope without handing back its result.
 */
package ru.calvovel.android.authorization.domain.social

import kotlinx.coroutines.launch
import ru.calvovel.android.account.UserAccountScope
import ru.calvovel.android.account.domain.credentials.GetUserCredentialsUseCase
import ru.calvovel.android.account.domain.user.FullUpdateUserUseCase
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.account.domain.user.refresh.RefreshUserUseCase
import ru.calvovel.android.account.managers.SocNetDetachFailure
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.getCodeOrNull
import ru.calvovel.android.network.foundation.utils.getErrorMessage

/**
 * Интерактор для отвязки соцсети от пользователя.
 */
class DetachSocnetScenario(
    private val detachSocnetUseCase: DetachSocnetUseCase,
    private val refreshUserUseCase: RefreshUserUseCase,
    private val getUserCredentialsUseCase: GetUserCredentialsUseCase,
    private val fullUpdateUserUseCase: FullUpdateUserUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val logger: Logger,
    private val userAccountScope: UserAccountScope,
) {

    suspend operator fun invoke(socNet: SocNet): Either<SocNetDetachFailure, User>? {
        logger.i("logs4support::", "Detaching socnet $socNet started")
        // A missing user or missing credentials yields null rather than a failure, and no detach
        // request is sent.
        val user = getUserUseCase() ?: return null
        val credentials = getUserCredentialsUseCase() ?: return null

        // Refusal needs both halves: the account has no fallback login (an empty or null password,
        // an auto user, or neither email nor phone), and exactly one of six social ids is set. For
        // example, with password "" and only vkUserId set, the count is 1 and the detach is
        // refused; with two ids set, it goes ahead.
        if (
            (credentials.password?.isNotEmpty() != true || user.isAutoUser() || (user.email.isNullOrEmpty() && user.phone.isNullOrEmpty())) && user.run {
                var accountsCount = 0

                if (!vkUserId.isNullOrEmpty()) accountsCount++
                if (!okUserId.isNullOrEmpty()) accountsCount++
                if (!gpUserId.isNullOrEmpty()) accountsCount++
                if (!mlUserId.isNullOrEmpty()) accountsCount++
                if (!sberUserId.isNullOrEmpty()) accountsCount++
                if (!yaUserId.isNullOrEmpty()) accountsCount++

                accountsCount
            } == 1
        ) {
            logger.i(
                "logs4support::",
                "Detaching socnet $socNet failed: cannot detach last remaining socnet."
            )
            return Either.Left(SocNetDetachFailure.SingleSocNet)
        }

        // A successful detach is followed by a user refresh; a failure of either step is reported once
        val refreshResult = when (val detachResult = detachSocnetUseCase(socNet)) {
            is Either.Left -> Either.Left(detachResult.value)
            is Either.Right -> refreshUserUseCase(user, credentials)
        }
        // At this point a Left holds the failure of whichever step failed; the refresh is never
        // called after a failed detach.
        return when (refreshResult) {
            is Either.Left -> failed(socNet, refreshResult.value)
            is Either.Right -> {
                val updatedUser = refreshResult.value
                logger.i("logs4support::", "Detaching socnet $socNet succeeded.")
                // Stores the refreshed user together with the same credentials, so local data
                // matches the backend before the caller sees the result.
                fullUpdateUserUseCase(updatedUser, credentials)
                Either.Right(updatedUser)
            }
        }
    }

    /**
     * Logs the failure's code and message, then maps it to a result. The when has no else branch,
     * so HttpFailure and NoConnection are the only NetworkFailure cases it can receive.
     */
    private fun failed(
        socNet: SocNet,
        failure: NetworkFailure
    ): Either<SocNetDetachFailure, User> {
        val errorMessage = getErrorMessage(failure)
        val errorCode = getCodeOrNull(failure)
        logger.i(
            "logs4support::",
            "Detaching socnet $socNet failed. Error code: $errorCode, message: $errorMessage"
        )
        return Either.Left(
            when (failure) {
                is NetworkFailure.HttpFailure -> SocNetDetachFailure.Other(message = getErrorMessage(failure))
                is NetworkFailure.NoConnection -> SocNetDetachFailure.NetworkConnectionFailure
            }
        )
    }

    @Deprecated("Используйте suspend версию", ReplaceWith("invoke(socNet)"))
    fun invokeJava(socNet: SocNet) {
        // Fire-and-forget: the result is discarded, so callers learn of neither success nor
        // failure.
        userAccountScope.launch {
            invoke(socNet)
        }
    }
}
