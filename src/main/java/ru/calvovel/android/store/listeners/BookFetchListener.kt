package ru.calvovel.android.store.listeners

import ru.calvovel.android.store.helpers.BookFetchData

/**
 * Receives the outcome of a single book fetch as one data object.
 */
interface BookFetchListener {
    /**
     * Returns result of loading book
     */
    fun onResult(bookFetchData: BookFetchData)
}
