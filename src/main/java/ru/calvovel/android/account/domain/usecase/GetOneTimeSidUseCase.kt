/*
 * Fetches a one-time sid from the repository and returns only its string, passing any network
 * failure through unchanged.
 */
package ru.calvovel.android.account.domain.usecase

import ru.calvovel.android.account.domain.SidRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class GetOneTimeSidUseCase(
    private val sidRepository: SidRepository
) {
    suspend operator fun invoke() : Either<NetworkFailure, String> {
        val result = sidRepository.getOneTimeSid()
        return when(result) {
            is Either.Left -> result
            is Either.Right -> Either.Right(result.value.payload.data.sid)
        }
    }
}
