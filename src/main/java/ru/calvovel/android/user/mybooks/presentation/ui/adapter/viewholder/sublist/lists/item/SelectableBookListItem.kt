/*
 * Book list row with a selection flag, view type 1, keyed by the list's id.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.lists.item

import androidx.compose.runtime.internal.StabilityInferred

import ru.calvovel.android.core.models.book.BookList

@StabilityInferred(parameters = 0)
data class SelectableBookListItem(
    override val bookList: BookList,
    val isSelected: Boolean
): BaseBookListItem {

    override val viewType: Int
        get() = SELECTABLE_BOOK_LIST_VIEW_TYPE

    override val id: Long
        get() = bookListId

    private val bookListId = bookList.id

    companion object {
        const val SELECTABLE_BOOK_LIST_VIEW_TYPE: Int = 1
    }
}
