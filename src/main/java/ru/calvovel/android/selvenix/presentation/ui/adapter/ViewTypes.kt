/*
 * Integer view-type ids for rows in the achieved-book lists; the four values 0 to 3 are distinct,
 * so RecyclerView can tell the row kinds apart.
 */
package ru.calvovel.android.selvenix.presentation.ui.adapter

internal object ViewTypes {
    const val STUB_BOOK_CARD_LIST_ITEM_VIEW_TYPE = 2
    const val MORE_ACHIEVED_LIST_ITEM_VIEW_TYPE = 1
    const val GOAL_ACHIEVED_BOOK_CARD_LIST_ITEM_VIEW_TYPE = 0
    const val GOAL_ACHIEVED_BOOK_CARD_LIST_ITEM_LAST_RAW = 3
}
