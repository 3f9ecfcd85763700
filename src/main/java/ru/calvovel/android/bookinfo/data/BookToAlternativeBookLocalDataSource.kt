/*
 * Suspend wrapper over the DAO for rows linking a main book id to alternative books: one read by
 * main book id, a per-book save and a bulk save. Each passes its arguments straight to the
 * matching DAO call, adding no threading or error handling.
 */
package ru.calvovel.android.bookinfo.data

import ru.calvovel.android.core.db.room.book.alternativeversions.BookToAlternativeBookDao
import ru.calvovel.android.core.models.room.BookToAlternativeBookEntity

class BookToAlternativeBookLocalDataSource(
    private val bookToAlternativeBookDao: BookToAlternativeBookDao
) {
    suspend fun getBookToAlternativeBooks(bookId: Long) =
        bookToAlternativeBookDao.getBookToAlternativeBooksByMainBookId(bookId)

    suspend fun saveBookToAlternativeBookEntities(
        mainBookId: Long,
        bookToAlternativeBookEntities: List<BookToAlternativeBookEntity>
    ) = bookToAlternativeBookDao.resetBookToAlternativeBooksForId(
        mainBookId,
        bookToAlternativeBookEntities
    )

    /**
     * Takes no main book id; only the entity list reaches the DAO.
     */
    suspend fun saveBookToAlternativeBookEntitiesInBulk(
        bookToAlternativeBookEntities: List<BookToAlternativeBookEntity>
    ) = bookToAlternativeBookDao.resetBookToAlternativeBooksForIdInBulk(
        bookToAlternativeBookEntities
    )
}
