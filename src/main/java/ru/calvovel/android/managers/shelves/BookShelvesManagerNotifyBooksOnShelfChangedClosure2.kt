/*
 * Holds a shelf id and its new book id list, and on invoke delivers them to bookShelvesListeners
 * through a BookShelfBooksChangedNotifier.
 */
package ru.calvovel.android.managers.shelves

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.managers.shelfevents.BookShelfBooksChangedNotifier

class BookShelvesManagerNotifyBooksOnShelfChangedClosure2(
    val shelfId: Long,
    val newBookIds: List<Long>
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope parameter is never read here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        BookShelvesManager.bookShelvesListeners.removeNulled()
        BookShelvesManager.bookShelvesListeners.forAllDo(BookShelfBooksChangedNotifier(shelfId, newBookIds))
    }
}
