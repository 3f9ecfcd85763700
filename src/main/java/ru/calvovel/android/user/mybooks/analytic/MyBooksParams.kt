/*
 * Names the analytics parameter keys, though the event code shown spells them inline.
 */
package ru.calvovel.android.user.mybooks.analytic

object MyBooksParams {
    const val LIST_TYPE = "list_type"
    const val ACTION = "action"
    const val BOOK_ID = "book_id"
    const val FILTER = "filter"
    const val SOURCE = "source"
}
