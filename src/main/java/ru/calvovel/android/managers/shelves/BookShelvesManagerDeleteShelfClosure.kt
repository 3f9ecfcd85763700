package ru.calvovel.android.managers.shelves

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.preferences.LTPreferences

/**
 * Deletes a shelf [shelfId].
 *
 * - system shelves are not removed; only their state is updated
 * - a regular shelf that has already been synced to the server is queued for
 *   deletion there via [BookShelvesManager.syncDeletedShelves]
 */
class BookShelvesManagerDeleteShelfClosure(
    val shelfId: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val shelf = BookShelvesManager.getShelfById(shelfId) ?: return
        // System shelves are never removed; they only get state -1.
        if (shelf.isSystem) {
            BookShelvesManager.updateShelfState(shelf.id, -1)
            return
        }

        // The shelf is dropped from local storage, the id map, the set and the cache, so no lookup
        // still finds it.
        BookShelvesManager.shelvesLocalStorage.removeLocalShelf(shelf)
        BookShelvesManager.shelvesById.remove(shelfId)
        BookShelvesManager.shelfSet.remove(shelf)
        BookShelvesManager.removeShelfFromCache(shelf)

        val serverShelfId = shelf.serverShelfId
        // Only a shelf with a server id needs a server delete; the pending ids are persisted
        // before syncing so they survive if the sync does not finish.
        if (serverShelfId != null) {
            BookShelvesManager.deletedServerShelfIds.add(serverShelfId)
            LTPreferences.getInstance()
                    .putIntSet("ru.calvovel.android.BookShelvesManager.PREF_SHELVES_DELETE_TO_SYNC", BookShelvesManager.deletedServerShelfIds)
            BookShelvesManager.syncDeletedShelves()
        }
    }
}
