package ru.calvovel.android.managers

import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicReference
import ru.calvovel.android.core.db.dao.BooksDao
import ru.calvovel.android.core.models.book.database.Book

/**
 * The database step of setting a read percent: writes the book's complete status when it differs
 * from the stored one and then marks [finished], so the caller sends the finished notice only
 * for a real change.
 */
internal class CompleteStatusTransaction(
    private val bookStatus: Int,
    private val book: Book,
    private val finished: AtomicReference<Boolean?>,
    private val booksDao: BooksDao,
) : Callable<Unit> {

    override fun call() {
        if (book.completeStatus != bookStatus) {
            booksDao.updateBookFieldValue(book.hubId, Book.COLUMN_COMPLETE_STATUS, bookStatus)
            finished.set(true)
        }
    }
}
