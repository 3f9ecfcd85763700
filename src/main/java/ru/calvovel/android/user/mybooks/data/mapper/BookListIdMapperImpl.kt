/*
 * Resolves shelf ids to shelves by filtering the user's full shelf list from the shelves manager.
 */
package ru.calvovel.android.user.mybooks.data.mapper

import ru.calvovel.android.core.models.BookShelf
import ru.calvovel.android.shelves.BookShelvesManager

class BookListIdMapperImpl(
    private val bookShelvesManager: BookShelvesManager
) : BookListIdMapper {
    override suspend fun map(bookShelveIds: Set<Long>): List<BookShelf?> {
        // Keeps the manager's order; ids without a matching shelf are simply dropped.
        return bookShelvesManager.getUserShelves().filter { shelf ->
            bookShelveIds.contains(shelf.id)
        }
    }
}
