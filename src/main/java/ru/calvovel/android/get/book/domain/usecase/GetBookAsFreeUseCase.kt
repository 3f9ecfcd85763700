/*
 * Takes a requested art for free through the repository and turns the result into either Unit or a
 * string resource id for the error message. A lost connection maps to the connection-failure text,
 * and HTTP failures map by their code.
 */
package ru.calvovel.android.get.book.domain.usecase

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.get.book.domain.RequestBookRepository
import ru.calvovel.android.get.book.domain.model.RequestedArt
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.strings.R

class GetBookAsFreeUseCase(
    private val requestBookRepository: RequestBookRepository,
) {

    suspend operator fun invoke(requestedArt: RequestedArt): Either<Int, Unit> {
        when (
            val res = requestBookRepository.getBookAsFree(requestedArt.artId)
        ) {
            is Either.Left -> when (val failure = res.value) {
                is NetworkFailure.NoConnection -> {
                    return Either.Left(R.string.catalit_failed_connection)
                }

                is NetworkFailure.HttpFailure -> {
                    // A 403 gives the not-authorized text, and any other code, for example 500,
                    // gives the generic error.
                    return Either.Left(if (failure.code == 403) R.string.user_is_not_authorized else R.string.something_wrong)
                }
            }

            is Either.Right -> return Either.Right(Unit)
        }
    }

}
