/*
 * Stores and reads mini book rows through a DAO, running most database calls on the IO dispatcher.
 * Every write goes through one private helper that holds booksTableWriteLock for the book's hubId
 * and logs SQLException instead of rethrowing it. List writes call that helper once per item, in
 * list order.
 */
package ru.calvovel.android.bookinfo.data

import java.sql.SQLException
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.dao.MiniBooksDao
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.Author
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.core.models.book.database.MiniBook
import ru.calvovel.android.logger.Logger

public class MiniBookLocalDataSource(
    databaseHelper: DatabaseHelper,
    private val logger: Logger,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val booksTableWriteLock: BooksTableWriteLock
) {

    private val miniBooksDao: MiniBooksDao = databaseHelper.miniBooksDao

    private suspend fun createOrUpdateMiniBook(miniBook: MiniBook, persons: List<Author>?) {
        withContext(dispatcherProvider.io()) {
            try {
                // The lock is keyed by the book's hubId, so each single-book write takes its own
                // lock call.
                booksTableWriteLock.withLock(miniBook.hubId) {
                    miniBooksDao.createOrUpdateBook(miniBook, persons)
                }
            } catch (e: SQLException) {
                logger.e(e)
            }
        }
    }

    @Throws(SQLException::class)
    public suspend fun createOrUpdateBook(miniBook: MiniBook, persons: List<Author>?) {
        // This check runs on the caller's dispatcher, outside the lock, and its SQLException
        // reaches the caller; an existing row is left unchanged.
        val exists = miniBooksDao.idExists(miniBook.hubId)
        if (!exists) {
            // will never overwrite
            createOrUpdateMiniBook(miniBook, persons)
        }
    }

    public suspend fun createOrUpdateBookList(bookList: List<Book>, persons: Map<Long, List<Author>>? = null) {
        bookList.forEach { book ->
            val personList = persons?.get(book.hubId) ?: book.persons
            createOrUpdateMiniBook(MiniBook(book), personList)
        }
    }

    public suspend fun createOrUpdateMiniBookList(miniBookList: List<MiniBook>, persons: Map<Long, List<Author>>?) {
        miniBookList.forEach { book ->
            val personList = persons?.get(book.hubId)
            createOrUpdateMiniBook(book, personList)
        }
    }

    public suspend fun getByIds(ids: List<Long>): List<MiniBook> {
        if (ids.isEmpty()) return emptyList()
        return withContext(dispatcherProvider.io()) {
            try {
                val result = miniBooksDao.queryBuilder()
                    .where()
                    .`in`("_id", ids)
                    .query()

                val booksMap = result.associateBy { it.hubId }
                // Restores the order of ids: ids [3, 1] with rows 1 and 3 gives [book3, book1];
                // ids without a row are dropped, and a repeated id repeats its book.
                ids.mapNotNull { booksMap[it] }
            } catch (e: SQLException) {
                // Query failures give an empty list and are not logged.
                emptyList<MiniBook>()
            }
        }
    }

    public suspend fun getTakenFromLibraryBookList(): List<MiniBook>? {
        return try {
            // Matches rows whose valid_till is non-null and non-empty; returns null on
            // SQLException.
            miniBooksDao.queryBuilder().where().isNotNull("valid_till").and().ne("valid_till", "").query()
        } catch (e: SQLException) {
            null
        }
    }

    public suspend fun queryForId(artId: Long): MiniBook? {
        return withContext(dispatcherProvider.io()) {
            try {
                miniBooksDao.queryForId(artId)
            } catch (e: SQLException) {
                logger.e(e)
                null
            }
        }
    }
}
