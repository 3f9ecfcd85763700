/*
 * Takes no data; on invoke it calls onShelvesCleared on the shelfListeners entries that forAllDo
 * visits, using a lambda rather than a notifier class.
 */
package ru.calvovel.android.managers.shelves

import kotlinx.coroutines.CoroutineScope

class BookShelvesManagerNotifyShelvesClearedClosure2 : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BookShelvesManager.shelfListeners.removeNulled()
        BookShelvesManager.shelfListeners.forAllDo { it.onShelvesCleared() }
    }
}
