/*
 * A predicate that matches sync records whose bookId equals the given id.
 */
package ru.calvovel.android.managers.shelves

class BookShelvesManagerRemoveFromSyncClosure2x1(private val bookId: Long) : (BookSyncData) -> Boolean {

    override fun invoke(it: BookSyncData): Boolean = it.bookId == bookId
}
