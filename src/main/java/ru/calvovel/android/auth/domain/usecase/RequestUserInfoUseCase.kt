/*
 * Fetches the detailed user for the given sid and converts the network model into the core User
 * with toUser. Any NetworkFailure is returned untouched, and no other mapping or validation is
 * done.
 */
package ru.calvovel.android.auth.domain.usecase

import ru.calvovel.android.account.domain.UserFoundationRepository
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.user.toUser
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class RequestUserInfoUseCase(
    private val userFoundationRepository: UserFoundationRepository,
) {

    suspend operator fun invoke(sid: String): Either<NetworkFailure, User> {
        return when (val resp = userFoundationRepository.getDetailedUser(sid)) {
            is Either.Left -> resp
            is Either.Right -> Either.Right(resp.value.toUser())
        }
    }
}
