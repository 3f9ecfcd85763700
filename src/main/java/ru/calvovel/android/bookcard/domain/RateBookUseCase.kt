/*
 * Sends a user's rating for a book to the remote side through the rating repository and returns
 * its Either result unchanged.
 */
package ru.calvovel.android.bookcard.domain

import ru.calvovel.android.bookinfo.domain.repository.BookRatingRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class RateBookUseCase(private val bookRatingRepository: BookRatingRepository) {

    /**
     * userRating is forwarded with no range check.
     */
    suspend operator fun invoke(
        bookId: Long,
        userRating: Int
    ): Either<NetworkFailure, Unit> = bookRatingRepository.updateBookRatingOnRemote(bookId, userRating)
}
