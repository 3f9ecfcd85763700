/*
 * Receives a shelf's new book ids, or a book's new and previous shelf ids.
 */
package ru.calvovel.android.managers.shelves

interface BookEventsListener {
    fun onBooksOnShelfChanged(shelfId: Long, newBookIds: List<Long>)
    fun onPutBookToShelf(bookId: Long, newShelvesIds: List<Long>, prevShelvesIds: List<Long>)
}
