/*
 * Holds distinct integer view-type codes, one per kind of book-list row, with 2, 10 and 14 left
 * free. The first nine are @JvmField fields read at run time. The last five are const values
 * inlined at compile time, so callers must be rebuilt after a change.
 */
package ru.calvovel.android.ui.fragments.booklists

object BookViewHolderType {
    @JvmField
    val ITEM_VIEW_TYPE_HEADER: Int = 0

    @JvmField
    val ITEM_VIEW_TYPE_FOOTER: Int = 1

    @JvmField
    val ITEM_VIEW_TYPE_BOOK_HORIZONTAL: Int = 4

    @JvmField
    val ITEM_VIEW_TYPE_ITEM_RESIZABLE: Int = 5

    @JvmField
    val ITEM_VIEW_TYPE_BOOK_READ_CARD: Int = 3

    @JvmField
    val ITEM_VIEW_TYPE_SEQUENCE: Int = 6

    @JvmField
    val ITEM_VIEW_TYPE_ITEM_MAIN: Int = 7

    @JvmField
    val ITEM_VIEW_TYPE_MY_BOOK: Int = 8

    @JvmField
    val ITEM_VIEW_TYPE_SEQUENCE_RESIZABLE: Int = 9

    const val ITEM_VIEW_TYPE_LIBRARY_BOOK: Int = 11
    const val ITEM_VIEW_TYPE_POSTPONED_BOOK: Int = 12
    const val ITEM_VIEW_TYPE_SEARCH_BOOK_HORIZONTAL: Int = 13
    const val ITEM_VIEW_TYPE_SUBSCRIPTION_ADS: Int = 15
    const val ITEM_VIEW_TYPE_PODCAST_EPISODE: Int = 16
}
