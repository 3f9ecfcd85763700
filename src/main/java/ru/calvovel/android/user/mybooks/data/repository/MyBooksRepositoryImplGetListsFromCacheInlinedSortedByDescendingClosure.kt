/*
 * Comparator that sorts cached BookShelf elements by id, highest first.
 */
package ru.calvovel.android.user.mybooks.data.repository

import ru.calvovel.android.core.models.BookShelf

/**
 * Orders shelves by descending id.
 */
class MyBooksRepositoryImplGetListsFromCacheInlinedSortedByDescendingClosure<T> : Comparator<T> {
    /**
     * Swapping a and b gives descending order, so ids 7 and 2 put 7 first.
     */
    override fun compare(a: T, b: T): Int =
        compareValues((b as BookShelf).id, (a as BookShelf).id)
}
