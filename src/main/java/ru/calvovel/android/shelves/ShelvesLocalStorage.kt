/*
 * Keeps bookshelves and book-to-shelf links in a local Room database through two DAOs: one for
 * shelf rows and one for rows pairing a book id with a shelf id. Every public operation switches
 * to Dispatchers.IO before touching a DAO, so callers may invoke them from any coroutine. Three
 * operations hand withContext a separate block object built from their arguments and this storage
 * instead of an inline lambda. initSystemShelves seeds the archive and "read now" shelves, and
 * clearShelves passes those same two ids to the shelf DAO's clear.
 */
package ru.calvovel.android.shelves

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.calvovel.android.core.db.room.shelf.BookIdToShelfIdDao
import ru.calvovel.android.core.db.room.shelf.BookIdToShelfIdEntity
import ru.calvovel.android.core.db.room.shelf.BookShelfDao
import ru.calvovel.android.core.db.room.shelf.toDomain
import ru.calvovel.android.core.db.room.shelf.toEntity
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.models.BookShelf
import ru.calvovel.android.strings.R

class ShelvesLocalStorage(
    internal val bookShelfDao: BookShelfDao,
    internal val bookIdToShelfIdDao: BookIdToShelfIdDao
) {
    suspend fun fetchShelves(): List<BookShelf> =
        withContext(Dispatchers.IO) {
            bookShelfDao.getAll().map { it.toDomain() }
        }

    suspend fun createLocalShelf(shelf: BookShelf): BookShelf =
        withContext(Dispatchers.IO, ShelvesLocalStorageCreateLocalShelfClosure2(shelf, this))

    suspend fun removeLocalShelf(shelf: BookShelf) =
        withContext(Dispatchers.IO, ShelvesLocalStorageRemoveLocalShelfClosure2(shelf, this))

    suspend fun updateShelfServerId(id: Long, serverId: Long) =
        withContext(Dispatchers.IO) {
            bookShelfDao.updateServerId(id = id, serverId = serverId)
        }

    suspend fun updateShelfTitle(id: Long, title: String) =
        withContext(Dispatchers.IO) {
            bookShelfDao.updateTitle(id = id, title = title)
        }

    suspend fun updateShelfBookCount(id: Long, count: Long) =
        withContext(Dispatchers.IO) {
            bookShelfDao.updateBookCount(id = id, count = count)
        }

    suspend fun getBookCountForShelf(shelfId: Long): Long =
        withContext(Dispatchers.IO) {
            // When no shelf row matches, the count falls back to ZERO_BOOKS_COUNT; when several
            // match, only the first row's count is used.
            bookShelfDao.getByShelfId(shelfId = shelfId).firstOrNull()?.booksCount ?: ZERO_BOOKS_COUNT
        }

    suspend fun fetchBookIdsToShelves(): Map<Long, Set<Long>> =
        withContext(Dispatchers.IO) {
            // Groups link rows by book, e.g. rows (book 1, shelf 5), (book 1, shelf 7) and (book
            // 2, shelf 5) give {1: {5, 7}, 2: {5}}. Books with no links are absent from the map,
            // and each value is a mutable set held in a ConcurrentHashMap.
            bookIdToShelfIdDao
                .getAll()
                .groupBy { it.bookId }
                .mapValues { it.value.map(BookIdToShelfIdEntity::shelfId).toMutableSet() }
                .let { ConcurrentHashMap(it) }
        }

    /**
     * shouldRemove defaults to false, so callers that omit it take the non-removing path.
     */
    suspend fun setBookToShelves(
        bookId: Long,
        shelfIds: Collection<Long>,
        shouldRemove: Boolean = false
    ) = withContext(
        Dispatchers.IO,
        ShelvesLocalStorageSetBookToShelvesClosure2(shouldRemove, this, bookId, shelfIds)
    )

    suspend fun addBookToShelf(bookId: Long, shelfId: Long) =
        withContext(Dispatchers.IO) {
            BookIdToShelfIdEntity(
                shelfId = shelfId,
                bookId = bookId
            ).run {
                bookIdToShelfIdDao.insert(this)
            }
        }

    suspend fun removeBookFromShelf(bookId: Long, shelfId: Long) =
        withContext(Dispatchers.IO) {
            // Both ids are wrapped in single-element lists, so exactly one book/shelf pair is
            // targeted.
            bookIdToShelfIdDao.deleteByBookAndShelfIds(
                bookIds = listOf(bookId),
                shelfIds = listOf(shelfId)
            )
        }

    suspend fun removeAllBooksForShelf(shelfId: Long) =
        withContext(Dispatchers.IO) {
            bookIdToShelfIdDao.deleteByShelfIds(shelfIds = listOf(shelfId))
        }

    suspend fun removeBookFromAllShelves(bookId: Long) =
        withContext(Dispatchers.IO) {
            bookIdToShelfIdDao.deleteByBookIds(bookIds = listOf(bookId))
        }

    suspend fun clearShelves() =
        withContext(Dispatchers.IO) {
            // The two system shelf ids are passed to clear; link rows are handled separately
            // afterwards.
            bookShelfDao.clear(
                shelfIds = listOf(
                    BookShelf.SERVER_SHELF_ID_READ_NOW.toLong(),
                    BookShelf.SERVER_SHELF_ID_ARCHIVE.toLong()
                )
            )
            // Deletes every link row, including links to the archive and "read now" shelves.
            bookIdToShelfIdDao.deleteAll()
        }

    // Creates the archive and "read now" system shelves when they are missing
    internal suspend fun initSystemShelves() =
        withContext(Dispatchers.IO) {
            // The context is used only to read the localized titles of the two system shelves.
            val context = CoreDependencyStorage.coreDependency.context

            // A shelf is inserted only when no row with its server id exists, so repeated calls
            // keep existing rows and their current titles.
            if (bookShelfDao.getByShelfId(BookShelf.SERVER_SHELF_ID_ARCHIVE.toLong()).firstOrNull() == null) {
                BookShelf().apply {
                    serverShelfId = BookShelf.SERVER_SHELF_ID_ARCHIVE
                    title = context.getString(R.string.shelves_item_archive)
                }.also { shelf ->
                    bookShelfDao.insert(shelf.toEntity())
                }
            }

            if (bookShelfDao.getByShelfId(BookShelf.SERVER_SHELF_ID_READ_NOW.toLong()).firstOrNull() == null) {
                BookShelf().apply {
                    serverShelfId = BookShelf.SERVER_SHELF_ID_READ_NOW
                    // The "read now" shelf takes its title from the shelves_item_not_in_list
                    // string resource.
                    title = context.getString(R.string.shelves_item_not_in_list)
                }.also { shelf ->
                    bookShelfDao.insert(shelf.toEntity())
                }
            }
        }

    @Deprecated("Hardcode")
    private companion object {
        /**
         * Returned by getBookCountForShelf when the shelf has no row.
         */
        const val ZERO_BOOKS_COUNT = 0L
    }
}
