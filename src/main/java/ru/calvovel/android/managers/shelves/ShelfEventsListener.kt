/*
 * Callbacks for shelf events: all shelves cleared, one shelf added, deleted or modified, or an
 * error code for a shelf id.
 */
package ru.calvovel.android.managers.shelves

import ru.calvovel.android.core.models.BookShelf

interface ShelfEventsListener {

    fun onShelvesCleared()

    fun onShelfAdded(shelfItem: BookShelf)

    fun onShelfDeleted(shelfItem: BookShelf)

    fun onShelfModified(shelfItem: BookShelf)

    fun onShelfError(shelfId: Long, errorCode: Int)
}
