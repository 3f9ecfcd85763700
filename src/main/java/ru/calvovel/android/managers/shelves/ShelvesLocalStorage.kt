/*
 * Keeps bookshelves and the links between books and shelves in a local database, using two ORMLite
 * DAOs: one for shelf rows and one for BookToShelf link rows. Shelves are created, renamed,
 * counted and deleted through the shelf DAO, while shelf membership is read and written as link
 * rows keyed by shelf id and book id. Two system shelves, archive and read-now, are found by their
 * value in the shelf_id column. initSystemShelves creates them when missing, removeLocalShelf
 * skips shelves flagged as system, and clearShelves keeps the two. Some writes are grouped in
 * batch tasks or a transaction so that a check and its insert, or a delete and its re-inserts, run
 * together.
 */
package ru.calvovel.android.managers.shelves

import com.j256.ormlite.dao.Dao
import com.j256.ormlite.dao.RawRowMapper
import com.j256.ormlite.misc.TransactionManager
import com.j256.ormlite.stmt.SelectArg
import java.sql.SQLException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.models.BookShelf
import ru.calvovel.android.core.models.BookToShelf
import ru.calvovel.android.managers.R
import timber.log.Timber

internal class ShelvesLocalStorage {

    private val shelvesDao: Dao<BookShelf, Long> = DatabaseHelper.getInstance().shelvesDao
    private val bookToShelfDao: Dao<BookToShelf, Long> = DatabaseHelper.getInstance().bookToShelfDao

    /**
     * Prepared once when the object is built and reused by initSystemShelves to find the archive
     * shelf row.
     */
    private val archiveShelfQuery = shelvesDao.queryBuilder().where()
        .eq("shelf_id", BookShelf.SERVER_SHELF_ID_ARCHIVE)
        .prepare()

    private val readNowShelfQuery = shelvesDao.queryBuilder().where()
        .eq("shelf_id", BookShelf.SERVER_SHELF_ID_READ_NOW)
        .prepare()

    /**
     * Counts link rows rather than reading the stored books_count column; three BookToShelf rows
     * with this shelf id give 3.
     */
    suspend fun getBookCountForShelf(shelfId: Long) = bookToShelfDao
        .queryBuilder()
        .where()
        .eq("shelf_id", shelfId)
        .countOf()

    fun fetchShelves(): List<BookShelf> = shelvesDao.queryForAll()

    /**
     * Groups link rows by book id, so rows (7,1), (7,2) and (9,1) give {7: {1, 2}, 9: {1}}.
     */
    fun fetchBookIdsToShelves(): Map<Long, Set<Long>> {
        val query = bookToShelfDao.queryBuilder()
            .selectColumns("book_id", "shelf_id")
            .prepare()

        // Each row is mapped to (book id, shelf id)
        val results = bookToShelfDao.queryRaw(query.statement, RawRowMapper { _, resultColumns ->
            Pair(resultColumns[0].toLong(), resultColumns[1].toLong())
        })
        val bookIdsToShelfIds = mutableMapOf<Long, MutableSet<Long>>()
        results.results.forEach {
            // An existing set gets the shelf added in place; otherwise a new one-element set is
            // made, and either set is stored back under the book id.
            val shelfId = bookIdsToShelfIds[it.first]?.apply {
                add(it.second)
            } ?: mutableSetOf(it.second)

            bookIdsToShelfIds[it.first] = shelfId
        }

        // The outer map is copied into a ConcurrentHashMap, but the inner sets stay plain mutable
        // sets.
        return ConcurrentHashMap(bookIdsToShelfIds)
    }

    /**
     * Inserts the shelf unless a row with the same server shelf id already exists; a shelf with a
     * null server id is always inserted. The row is then read back by server id, or by title when
     * there is none, so the result is the stored row; two shelves with the same title give
     * whichever row the query returns first.
     */
    suspend fun createLocalShelf(shelf: BookShelf): BookShelf =
        shelvesDao.callBatchTasks {
            val bookShelf: BookShelf? = if (shelf.serverShelfId == null) null else shelvesDao.queryBuilder().where().eq(BookShelf.COLUMN_SHELF_ID, shelf.serverShelfId).queryForFirst()
            if (bookShelf == null) {
                shelvesDao.create(shelf)
            }
            val queryBuilder = shelvesDao.queryBuilder()
            if (shelf.serverShelfId != null) {
                val arg = SelectArg(shelf.serverShelfId)
                queryBuilder.where().eq(BookShelf.COLUMN_SHELF_ID, arg)
            } else {
                val arg = SelectArg(shelf.title)
                queryBuilder.where().eq(BookShelf.COLUMN_TITLE, arg)
            }
            queryBuilder.queryForFirst()
        }

    /**
     * System shelves are left untouched without an error, and a failed delete is logged and
     * rethrown as an unchecked exception.
     */
    suspend fun removeLocalShelf(shelf: BookShelf) {
        if (shelf.isSystem) {
            return
        }

        try {
            shelvesDao.delete(shelf)
        } catch (e: SQLException) {
            Timber.e(e, "Error deleting shelf in DB")
            throw RuntimeException(e)
        }
    }

    // System shelves are kept with a zero book count; other shelves and all book links are removed
    suspend fun clearShelves(): Int {
        return withContext(Dispatchers.IO) {
            val updateBuilder = shelvesDao.updateBuilder()
            updateBuilder.updateColumnValue("books_count", 0)
                .where().`in`(
                    "shelf_id",
                    BookShelf.SERVER_SHELF_ID_READ_NOW,
                    BookShelf.SERVER_SHELF_ID_ARCHIVE
                )
            updateBuilder.update()

            // NOT IN never matches NULL in SQL, so the separate isNull branch is needed to also
            // delete shelves that have no shelf_id.
            shelvesDao.deleteBuilder().apply {
                where().notIn(
                    "shelf_id",
                    BookShelf.SERVER_SHELF_ID_READ_NOW,
                    BookShelf.SERVER_SHELF_ID_ARCHIVE
                ).or().isNull("shelf_id")
            }.delete()
            // Deletes every link row; its deleted-row count is the last expression and becomes the
            // Int that clearShelves returns.
            bookToShelfDao.deleteBuilder().delete()
        }
    }

    @Throws(SQLException::class)
    suspend fun addBookToShelf(bookId: Long, shelfId: Long) {
        // The existence check and the insert share one transaction, so this path adds a given book
        // to a shelf at most once.
        TransactionManager.callInTransaction(bookToShelfDao.connectionSource) {
            val alreadyOnShelf = bookToShelfDao.queryBuilder().where()
                .eq("shelf_id", shelfId)
                .and()
                .eq("book_id", bookId)
                .countOf() > 0
            if (!alreadyOnShelf) {
                bookToShelfDao.create(BookToShelf(bookId, shelfId))
            }
        }
    }

    @Throws(SQLException::class)
    suspend fun removeBookFromShelf(bookId: Long, shelfId: Long) {
        bookToShelfDao.deleteBuilder().apply {
            where().eq("shelf_id", shelfId)
                .and()
                .eq("book_id", bookId)
        }.delete()
    }

    suspend fun removeAllBooksForShelf(shelfId: Long) {
        val deleteBooksFromShelf = bookToShelfDao.deleteBuilder()
        deleteBooksFromShelf.where().eq("shelf_id", shelfId)
        deleteBooksFromShelf.delete()
    }

    fun removeBookFromAllShelves(bookId: Long) {
        val deleteBooksFromShelf = bookToShelfDao.deleteBuilder()
        deleteBooksFromShelf
            .where().eq("book_id", bookId)
        deleteBooksFromShelf.delete()
    }

    /**
     * Creates each system shelf only when its prepared query finds no row, with a title taken from
     * string resources.
     */
    internal fun initSystemShelves() {
        val context = CoreDependencyStorage.coreDependency.context
        val archiveShelf = shelvesDao.queryForFirst(archiveShelfQuery)
        if (archiveShelf == null) {
            val archive = BookShelf().apply {
                serverShelfId = BookShelf.SERVER_SHELF_ID_ARCHIVE
                title = context.getString(R.string.shelves_item_archive)
            }
            shelvesDao.create(archive)
        }

        val readNowShelf = shelvesDao.queryForFirst(readNowShelfQuery)
        if (readNowShelf == null) {
            val readNowList = BookShelf().apply {
                serverShelfId = BookShelf.SERVER_SHELF_ID_READ_NOW
                title = context.getString(R.string.shelves_item_not_in_list)
            }
            shelvesDao.create(readNowList)
        }
    }

    suspend fun setBookToShelves(bookId: Long, shelfIds: Collection<Long>) {
        // Replaces all shelf links of the book with the given shelves
        bookToShelfDao.callBatchTasks {
            // Runs inside the same batch as the inserts, so the old links are replaced. An empty
            // shelfIds leaves the book on no shelf, and repeated ids create repeated link rows.
            removeBookFromAllShelves(bookId)
            shelfIds.forEach { shelfId ->
                bookToShelfDao.create(BookToShelf(bookId, shelfId))
            }
        }
    }

    suspend fun updateShelfBookCount(shelfId: Long, count: Long) {
        updateShelfFieldValue(shelfId, "books_count", count)
    }

    suspend fun updateShelfTitle(shelfId: Long, title: String) {
        updateShelfFieldValue(shelfId, "title", title)
    }

    suspend fun updateShelfServerId(shelfId: Long, serverId: Long) {
        updateShelfFieldValue(shelfId, "shelf_id", serverId)
    }

    /**
     * Matches the row by its _id key, not by the shelf_id column, and passes the new value as a
     * bound SelectArg.
     */
    private suspend fun updateShelfFieldValue(shelfId: Long, columnName: String, newColumnValue: Any?) {
        val updateShelfBuilder = shelvesDao.updateBuilder()
        updateShelfBuilder.where().eq("_id", shelfId)
        updateShelfBuilder.updateColumnValue(columnName, SelectArg(newColumnValue))
        updateShelfBuilder.update()
    }
}
