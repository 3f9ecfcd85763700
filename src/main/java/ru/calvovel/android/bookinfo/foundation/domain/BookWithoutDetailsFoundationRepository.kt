/*
 * Declares the contract for fetching a book without details and for writing or deleting its
 * database copy; each suspend call returns Either with a RequestDataFailure on the left.
 */
package ru.calvovel.android.bookinfo.foundation.domain

import ru.calvovel.android.bookinfo.domain.bookwithoutdetails.BookWithoutDetailsConfig
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.core.models.book.domain.BookWithDataOrigin
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.requestdata.domain.RequestDataFailure

interface BookWithoutDetailsFoundationRepository {
    suspend fun getBookWithoutDetails(config: BookWithoutDetailsConfig): Either<RequestDataFailure, BookWithDataOrigin>

    suspend fun updateDatabase(databaseModel: Book): Either<RequestDataFailure, Unit>
    /**
     * Unlike the other two calls, failures here are narrowed to UpdateDatabaseFailure.
     */
    suspend fun removeFromDatabase(bookId: Long): Either<RequestDataFailure.UpdateDatabaseFailure, Unit>
}
