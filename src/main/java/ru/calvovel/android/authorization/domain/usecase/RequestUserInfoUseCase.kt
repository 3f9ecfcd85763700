/*
 * Loads the detailed user for a session id and converts it to the core User model, passing any
 * network failure through unchanged.
 */
package ru.calvovel.android.authorization.domain.usecase

import ru.calvovel.android.account.domain.UserFoundationRepository
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.user.toUser
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class RequestUserInfoUseCase(
    private val userFoundationRepository: UserFoundationRepository
) {
    suspend operator fun invoke(sid: String): Either<NetworkFailure, User> {
        // The Left branch returns the same failure object, so only the success value is mapped.
        return when(val result = userFoundationRepository.getDetailedUser(sid)) {
            is Either.Left -> result
            is Either.Right -> Either.Right(result.value.toUser())
        }
    }
}
