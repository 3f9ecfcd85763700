/*
 * Callback contract for shelf lifecycle events: a shelf added, modified or deleted, an error for a
 * shelf id, and all shelves cleared.
 */
package ru.calvovel.android.shelves

import ru.calvovel.android.core.models.BookShelf

interface ShelfEventsListener {
    fun onShelfAdded(shelf: BookShelf)

    fun onShelfModified(shelf: BookShelf)

    fun onShelfDeleted(shelf: BookShelf)

    fun onShelfError(shelfId: Long, errorCode: Int)

    /**
     * Has an empty default body, so implementers may leave it out; the shelf id here is an Int.
     */
    fun onShelfDeletedFromServer(shelfId: Int) {}

    fun onShelvesCleared()
}
