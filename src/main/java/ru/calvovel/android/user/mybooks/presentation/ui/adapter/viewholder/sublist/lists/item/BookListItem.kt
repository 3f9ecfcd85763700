/*
 * Wraps a BookList as a plain, non-selectable adapter row with view type 0.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.lists.item

import androidx.compose.runtime.internal.StabilityInferred

import ru.calvovel.android.core.models.book.BookList

@StabilityInferred(parameters = 0)
data class BookListItem(
    override val bookList: BookList
): BaseBookListItem {

    override val viewType: Int
        get() = BOOK_LIST_ITEM_VIEW_TYPE

    override val id: Long
        get() = bookListId

    /**
     * Captured at construction so id returns the list's id. Equality still compares the whole
     * bookList, because only constructor properties count.
     */
    private val bookListId = bookList.id

    companion object {
        const val BOOK_LIST_ITEM_VIEW_TYPE: Int = 0
    }
}
