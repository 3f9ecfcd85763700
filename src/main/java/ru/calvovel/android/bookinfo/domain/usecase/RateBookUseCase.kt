/*
 * Sends a user's rating for a book to the remote side through the repository and returns either a
 * network failure or Unit.
 */
package ru.calvovel.android.bookinfo.domain.usecase

import ru.calvovel.android.bookinfo.domain.repository.BookRatingRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class RateBookUseCase(private val bookRatingRepository: BookRatingRepository) {

    suspend operator fun invoke(bookId: Long, userRating: Int): Either<NetworkFailure, Unit> {
        return bookRatingRepository.updateBookRatingOnRemote(bookId, userRating)
    }
}
