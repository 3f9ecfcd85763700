package ru.calvovel.android.shelves

import kotlinx.coroutines.CoroutineScope

internal class BookShelvesManagerNotifyShelvesClearedClosure2 : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BookShelvesManager.shelfEventsListeners.removeNulled()
        BookShelvesManager.shelfEventsListeners.forAllDo { it.onShelvesCleared() }
    }
}
