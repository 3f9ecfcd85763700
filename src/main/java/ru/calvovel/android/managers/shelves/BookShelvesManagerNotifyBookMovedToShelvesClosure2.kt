/*
 * Captures a book id plus new and previous shelf id lists, then on invoke hands them to
 * bookShelvesListeners through a BookMovedToShelvesNotifier.
 */
package ru.calvovel.android.managers.shelves

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.managers.shelfevents.BookMovedToShelvesNotifier

class BookShelvesManagerNotifyBookMovedToShelvesClosure2(
    val bookId: Long,
    val newShelfIds: List<Long>,
    val prevShelfId: List<Long>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // removeNulled is called first, so forAllDo then runs on the list as this call leaves it.
        BookShelvesManager.bookShelvesListeners.removeNulled()
        BookShelvesManager.bookShelvesListeners.forAllDo(BookMovedToShelvesNotifier(bookId, newShelfIds, prevShelfId))
    }
}
