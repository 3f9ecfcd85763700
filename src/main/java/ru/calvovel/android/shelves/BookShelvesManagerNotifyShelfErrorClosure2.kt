package ru.calvovel.android.shelves

import kotlinx.coroutines.CoroutineScope

internal class BookShelvesManagerNotifyShelfErrorClosure2(private val shelfId: Long, private val errorCode: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BookShelvesManager.shelfEventsListeners.removeNulled()
        BookShelvesManager.shelfEventsListeners.forAllDo(ShelfErrorEvent(shelfId, errorCode))
    }
}
