/*
 * Renames a shelf: it looks the shelf up, reports an error if the shelf is absent, and otherwise
 * sets the title in memory and local storage and calls notifyShelfModified. Shelves with a server
 * id are also renamed on the server.
 */
package ru.calvovel.android.shelves

import kotlinx.coroutines.CoroutineScope

internal class BookShelvesManagerRenameShelfClosure(
    private val shelfId: Long,
    private val newTitle: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        BookShelvesManager.checkInitShelves()
        val shelf = BookShelvesManager.getShelfById(shelfId)
        if (shelf == null) {
            BookShelvesManager.notifyShelfError(
                shelfId,
                -4
            )
            return
        }
        BookShelvesManager.logger.d("Try to rename shelf " + shelfId + " by user. Server id: " + shelf.serverShelfId)
        shelf.title = newTitle
        BookShelvesManager.localStorage.updateShelfTitle(shelf.id, shelf.title)
        BookShelvesManager.notifyShelfModified(shelf)
        // Shelves without a server id are renamed only locally.
        if (shelf.serverShelfId != null) {
            BookShelvesManager.renameShelfOnServer(shelf)
        }
    }
}
