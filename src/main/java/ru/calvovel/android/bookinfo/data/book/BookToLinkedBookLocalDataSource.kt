/*
 * Saves and reads main-book-to-linked-book entries through BookToLinkedBookDao. Saving turns a
 * SQLException into Either.Left instead of throwing, while reading returns the DAO's list with no
 * wrapping.
 */
package ru.calvovel.android.bookinfo.data.book

import androidx.compose.runtime.internal.StabilityInferred
import java.sql.SQLException
import ru.calvovel.android.core.db.booktolinkedbook.BookToLinkedBookDao
import ru.calvovel.android.core.models.room.BookToLinkedBookEntity
import ru.calvovel.android.core.utils.Either

@StabilityInferred(parameters = 0)
class BookToLinkedBookLocalDataSource(
    private val bookToLinkedBookDao: BookToLinkedBookDao,
) {
    suspend fun saveBookToLinkedBookEntities(
        mainBookId: Long,
        bookToLinkedBookEntities: List<BookToLinkedBookEntity>
    ): Either<SQLException, Unit> {
        return try {
            bookToLinkedBookDao.resetBookToLinkedBookForId(mainBookId, bookToLinkedBookEntities)
            Either.Right(Unit)
        } catch (exception: SQLException) {
            Either.Left(exception)
        }
    }

    suspend fun getBookToLinkedBooksByMainBookId(
        bookId: Long
    ): List<BookToLinkedBookEntity> {
        return bookToLinkedBookDao.getBookToLinkedBooksByMainBookId(bookId)
    }
}
