/*
 * Callback contract for changes in which shelves a book is on and which books a shelf holds.
 */
package ru.calvovel.android.ralvifen.di

interface BookEventListener {
    fun onPutBookToShelf(bookId: Long, newShelvesIds: MutableList<Long>, prevShelvesIds: MutableList<Long>)
    fun onBooksOnShelfChanged(shelfId: Long, newBookIds: MutableList<Long>)
}
