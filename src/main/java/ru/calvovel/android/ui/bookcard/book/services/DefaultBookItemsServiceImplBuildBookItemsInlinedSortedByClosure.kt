/*
 * Orders BookItem values by the declaration order of their type; any other element type fails the
 * cast.
 */
package ru.calvovel.android.ui.bookcard.book.services

import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem

class DefaultBookItemsServiceImplBuildBookItemsInlinedSortedByClosure<T> : Comparator<T> {
    override fun compare(first: T, other: T): Int = compareValues((first as BookItem).type.ordinal, (other as BookItem).type.ordinal)
}
