/*
 * Callback contract for book placement changes: a book moved between shelves, a book put into the
 * archive, or a shelf's whole book list replaced.
 */
package ru.calvovel.android.shelves

interface BookEventsListener {
    fun onPutBookToShelf(bookId: Long, newShelvesIds: List<Long>, prevShelvesIds: List<Long>)
    fun onBookWasPutToArchive(bookId: Long, newShelvesIds: List<Long>, prevShelvesIds: List<Long>)
    fun onBooksOnShelfChanged(shelfId: Long, newBookIds: List<Long>)
}
