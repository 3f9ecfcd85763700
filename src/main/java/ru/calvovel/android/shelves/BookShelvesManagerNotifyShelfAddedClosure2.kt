package ru.calvovel.android.shelves

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.BookShelf

internal class BookShelvesManagerNotifyShelfAddedClosure2(private val shelf: BookShelf) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BookShelvesManager.shelfEventsListeners.removeNulled()
        BookShelvesManager.shelfEventsListeners.forAllDo { it.onShelfAdded(shelf) }
    }
}
