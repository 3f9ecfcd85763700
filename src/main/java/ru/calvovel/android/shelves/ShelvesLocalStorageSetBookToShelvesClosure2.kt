/*
 * A suspend function object that links a book to the given shelves in the book-to-shelf table.
 * When shouldRemove is set, it first removes the book from all shelves, so the given ids replace
 * the book's memberships instead of adding to them.
 */
package ru.calvovel.android.shelves

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.db.room.shelf.BookIdToShelfIdEntity

internal class ShelvesLocalStorageSetBookToShelvesClosure2(
    private val shouldRemove: Boolean,
    private val storage: ShelvesLocalStorage,
    private val bookId: Long,
    private val shelfIds: Collection<Long>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (shouldRemove) {
            storage.removeBookFromAllShelves(bookId)
        }
        // An empty shelfIds gives an empty list. Combined with shouldRemove, that leaves the book
        // on no shelf.
        val entities = shelfIds.map { BookIdToShelfIdEntity(bookId, it) }
        storage.bookIdToShelfIdDao.insertAll(entities)
    }
}
