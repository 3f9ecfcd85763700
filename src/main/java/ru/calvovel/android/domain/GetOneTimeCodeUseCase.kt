/*
 * Asks the auth repository for a one-time code and returns its result as is: either a network
 * failure or the code string.
 */
package ru.calvovel.android.domain

import ru.calvovel.android.authorization.domain.AuthRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class GetOneTimeCodeUseCase(
    private val authRepository: AuthRepository
) {
    suspend fun invoke(): Either<out NetworkFailure, String> = authRepository.getOneTimeCode()
}
