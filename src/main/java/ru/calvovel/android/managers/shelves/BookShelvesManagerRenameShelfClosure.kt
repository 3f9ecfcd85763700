package ru.calvovel.android.managers.shelves

import kotlinx.coroutines.CoroutineScope

class BookShelvesManagerRenameShelfClosure(
    private val shelfId: Long,
    private val newTitle: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(BookShelvesManager) {
            val shelf = getShelfById(shelfId)
            if (shelf == null) {
                // Marks the missing shelf with status -4 and stops without writing anything.
                markShelfStatus(shelfId, -4)
                return
            }

            // update local shelf title immediately
            shelf.title = newTitle
            shelvesLocalStorage.updateShelfTitle(shelf.id, shelf.title)

            // Shelves without a server id are renamed locally only.
            if (shelf.serverShelfId == null) {
                notifyShelfChanged(shelf)
                return
            }

            // then, update shelf title on server
            notifyShelfChanged(shelf)
            renameShelfOnServer(shelf)
        }
    }
}
