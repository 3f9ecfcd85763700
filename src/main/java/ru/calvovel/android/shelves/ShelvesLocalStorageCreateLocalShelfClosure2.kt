/*
 * A suspend function object that inserts a shelf into the local database and returns a BookShelf
 * carrying the stored row's id. After the insert it reads the row back to learn that id. It then
 * copies serverShelfId, booksCount and title from the input onto the result.
 */
package ru.calvovel.android.shelves

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.db.room.shelf.BookShelfEntity
import ru.calvovel.android.core.db.room.shelf.toEntity
import ru.calvovel.android.core.models.BookShelf

internal class ShelvesLocalStorageCreateLocalShelfClosure2(
    private val shelf: BookShelf,
    private val storage: ShelvesLocalStorage,
) : suspend (CoroutineScope) -> BookShelf {

    override suspend fun invoke(scope: CoroutineScope): BookShelf {
        storage.bookShelfDao.insert(shelf.toEntity())
        // Look the stored shelf up by server id when known, otherwise by title
        val serverShelfId = shelf.serverShelfId
        val localShelf: BookShelfEntity? = if (serverShelfId == null) {
            storage.bookShelfDao.getByTitle(shelf.title).firstOrNull()
        } else {
            storage.bookShelfDao.getByShelfId(serverShelfId.toLong()).firstOrNull()
        }
        // If no row is found, the input shelf's own id is used instead. For example, an input
        // titled "Read" with no server id returns the id of the first row titled "Read".
        return (localShelf?.let { BookShelf(it.id) } ?: BookShelf(shelf.id)).apply {
            this.serverShelfId = shelf.serverShelfId
            this.booksCount = shelf.booksCount
            this.title = shelf.title
        }
    }
}
