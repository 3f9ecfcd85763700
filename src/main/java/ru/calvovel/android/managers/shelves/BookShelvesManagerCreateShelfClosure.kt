package ru.calvovel.android.managers.shelves

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.BookShelf

/**
 * Creates a new bookshelf with the title [title], saves it locally and
 * (optionally) synchronises it with the server.
 * If a shelf with this title already exists, only its state is updated.
 *
 * @param title title of the new shelf.
 * @param sync whether to sync with the server.
 */
class BookShelvesManagerCreateShelfClosure(
    val title: String,
    val sync: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val existingShelf = BookShelvesManager.getShelfByTitle(title)
        // An existing title is not duplicated; the shelf gets state -3 and nothing is saved or
        // sent.
        if (null != existingShelf) {
            BookShelvesManager.updateShelfState(existingShelf.id, -3)
            return
        }

        val newShelf = BookShelf()
        newShelf.title = title
        // The stored copy returned here, not newShelf, is what goes to the server.
        val newAddedShelf = BookShelvesManager.saveShelfLocally(newShelf)

        if (sync) {
            BookShelvesManager.createShelfOnServer(newAddedShelf)
        }
    }
}
