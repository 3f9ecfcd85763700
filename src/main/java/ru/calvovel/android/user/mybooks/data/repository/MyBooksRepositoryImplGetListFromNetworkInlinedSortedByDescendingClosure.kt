/*
 * Comparator that sorts BookShelf elements by id, highest first.
 */
package ru.calvovel.android.user.mybooks.data.repository

import ru.calvovel.android.core.models.BookShelf

/**
 * Orders shelves by descending id.
 */
class MyBooksRepositoryImplGetListFromNetworkInlinedSortedByDescendingClosure<T> : Comparator<T> {
    /**
     * Passing b before a reverses the natural order, so ids 5 and 3 put 5 first.
     */
    override fun compare(a: T, b: T): Int =
        compareValues((b as BookShelf).id, (a as BookShelf).id)
}
