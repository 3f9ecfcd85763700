/*
 * Declares sending a user's rating for a book to a remote service, with failure or success in an
 * Either, plus a flow of rating-change events.
 */
package ru.calvovel.android.bookinfo.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

public interface BookRatingRepository {
    public suspend fun updateBookRatingOnRemote(bookId: Long, userRating: Int): Either<NetworkFailure, Unit>
    public fun getBookRatingChangedEvent(): Flow<BookUserRatingChangedEvent>
}
