/*
 * Deletes one user shelf as a suspend block over a coroutine scope, changing the shared
 * BookShelvesManager state only after checkInitShelves has run. Storage, the id map, the cached
 * list and listeners are updated first, then any server-side deletion is queued.
 */
package ru.calvovel.android.shelves

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.preferences.LTPreferences

// Removes a user shelf locally and queues its server id for deletion on the server.
internal class BookShelvesManagerDeleteShelfClosure(private val shelfId: Long) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BookShelvesManager.checkInitShelves()

        BookShelvesManager.logger.d("Delete shelf $shelfId by user")
        // An unknown id ends the call silently, and no listener is notified.
        val shelf = BookShelvesManager.getShelfById(shelfId) ?: return
        // System shelves are never removed; listeners get the shelf id with error code -1 instead.
        if (shelf.isSystem) {
            BookShelvesManager.notifyShelfError(shelf.id, -1)
            return
        }
        BookShelvesManager.localStorage.removeLocalShelf(shelf)
        BookShelvesManager.idToShelf.remove(shelfId)
        // Stores a new list that lacks this shelf, rather than changing the old list in place.
        BookShelvesManager.cachedShelves.set(BookShelvesManager.cachedShelves.get() - shelf)
        BookShelvesManager.notifyShelfDeleted(shelf)
        // Only shelves with a server id are queued, narrowed to Int; the pending set is saved to
        // preferences before the server deletion starts.
        shelf.serverShelfId?.toInt()?.run {
            BookShelvesManager.shelvesToDeleteFromSync.add(this)
            LTPreferences.getInstance().putIntSet("ru.calvovel.android.BookShelvesManager.PREF_SHELVES_DELETE_TO_SYNC", BookShelvesManager.shelvesToDeleteFromSync)
            BookShelvesManager.deleteShelvesOnServer()
        }
    }
}
