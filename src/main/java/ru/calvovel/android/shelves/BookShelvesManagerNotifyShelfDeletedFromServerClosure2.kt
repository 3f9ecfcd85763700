package ru.calvovel.android.shelves

import kotlinx.coroutines.CoroutineScope

internal class BookShelvesManagerNotifyShelfDeletedFromServerClosure2(private val shelfId: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BookShelvesManager.shelfEventsListeners.removeNulled()
        BookShelvesManager.shelfEventsListeners.forAllDo(ShelfDeletedEvent(shelfId))
    }
}
