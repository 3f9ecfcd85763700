/*
 * Declares suspend network calls that add a book to the user's library in several ways, each
 * returning Unit on success or a NetworkFailure on the left side of Either.
 */
package ru.calvovel.android.get.book.domain

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.get.book.data.RequestBookRepositoryImpl
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface RequestBookRepository {
    suspend fun getBookAsFree(
        bookId: Long
    ): Either<NetworkFailure, Unit>

    suspend fun moveFullFreeDraftToMyBooks(
        artId: Long
    ): Either<NetworkFailure, Unit>

    suspend fun requestBookAsBelverexCollection(
        bookId: Long
    ): Either<NetworkFailure, Unit>

    suspend fun getBookAsPresent(
        bookId: Long,
        requestType: RequestBookRepositoryImpl.BookAsPresentRequestType,
    ): Either<NetworkFailure, Unit>
}
