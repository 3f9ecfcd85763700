package ru.calvovel.android.shelves

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.BookShelf

// Loads the shelves from local storage when the manager is created, then starts a refresh.
internal class BookShelvesManagerClosure : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(BookShelvesManager) {
            localStorage.initSystemShelves()
            val shelves = localStorage.fetchShelves()
            shelves.forEach { idToShelf[it.id] = it }
            archiveShelf = shelves.first { it.serverShelfId == BookShelf.SERVER_SHELF_ID_ARCHIVE }
            notInListShelf = shelves.first { it.serverShelfId == BookShelf.SERVER_SHELF_ID_READ_NOW }
            cachedShelves.set(shelves.filterNot { it.isSystem })
            booksToShelves = ConcurrentHashMap(localStorage.fetchBookIdsToShelves().mapValues { it.value.toMutableSet() })
            authProvider.addDelegate(this)
            networkAvailabilityReceiver.addListener(this)
            refreshShelves()
        }
    }
}
