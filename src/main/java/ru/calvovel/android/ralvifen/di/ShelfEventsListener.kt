/*
 * Callback contract for shelf events: errors with an Int code, additions, modifications,
 * deletions, and clearing of all shelves.
 */
package ru.calvovel.android.ralvifen.di

import ru.calvovel.android.core.models.BookShelf

interface ShelfEventsListener {
    fun onShelfError(shelfId: Long, errorCode: Int)

    fun onShelfAdded(shelf: BookShelf)

    fun onShelfModified(shelf: BookShelf)

    fun onShelfDeleted(shelf: BookShelf)

    fun onShelvesCleared()
}
