package ru.calvovel.android.shelves

import kotlinx.coroutines.CoroutineScope

internal class BookShelvesManagerNotifyBooksOnShelfChangedClosure2(private val shelfId: Long, private val bookIds: List<Long>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BookShelvesManager.bookEventsListeners.removeNulled()
        BookShelvesManager.bookEventsListeners.forAllDo(BooksOnShelfChangedEvent(shelfId, bookIds))
    }
}
