/*
 * Receives the id of a book that changed.
 */
package ru.calvovel.android.core.observers

interface BookChangeObserver {
    fun onBookChanged(bookId: Long)
}
