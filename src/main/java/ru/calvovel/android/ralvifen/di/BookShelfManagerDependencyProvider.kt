/*
 * Defines what a shelf manager must offer: registering and removing shelf and book event
 * listeners, looking up shelves by book and books by shelf, changing book placement, and creating,
 * checking or clearing shelves. The archive and "not in list" shelves are fetched through their
 * own getters. The suspend members must be called from a coroutine.
 */
package ru.calvovel.android.ralvifen.di

import kotlin.Pair
import ru.calvovel.android.core.models.BookShelf

interface BookShelfManagerDependencyProvider {

    fun addShelfEventsListener(shelfListener: ShelfEventsListener)

    fun removeShelfEventsListener(shelfListener: ShelfEventsListener)

    fun addBookEventsListener(bookEventListener: BookEventListener)

    fun removeBookEventsListener(bookEventListener: BookEventListener)

    fun getShelvesForBook(hubId: Long): Collection<BookShelf>

    fun getBookIdsForShelf(shelfId: Long): Collection<Long>

    fun addBookToShelves(hubId: Long, listOf: List<BookShelf>)

    suspend fun removeBookFromAllShelves(bookHubId: Long)

    /**
     * Each pair holds a book id and a list of Int shelf references, while the other members use
     * Long shelf ids.
     */
    suspend fun setBooksToShelves(booksToShelves: List<Pair<Long, List<Int>>>)

    fun getArchiveShelf(): BookShelf

    fun getNotInListShelf(): BookShelf

    /**
     * Callers that leave out sync get true.
     */
    suspend fun createShelf(title: String, sync: Boolean = true)

    fun isShelfExists(title: String): Boolean

    suspend fun clearShelves()

    fun isArchiveBook(bookId: Long): Boolean

}
