package ru.calvovel.android.bookcard.domain.repository

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

/**
 * Sends a user's rating for a book to the remote side; failures come back as NetworkFailure rather
 * than being thrown.
 */
interface BookRatingRepository {

    /**
     * @return Is Rating updated for book on remote
     */
    suspend fun updateBookRatingOnRemote(bookId: Long, userRating: Int): Either<NetworkFailure, Unit>
}
