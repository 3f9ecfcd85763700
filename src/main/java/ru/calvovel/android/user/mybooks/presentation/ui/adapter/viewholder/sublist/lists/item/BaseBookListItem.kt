/*
 * Sealed base for adapter items that each carry a BookList, so callers can read bookList without
 * knowing the concrete item.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.lists.item

import ru.calvovel.android.core.models.book.BookList
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.ListItem

sealed interface BaseBookListItem: ListItem {
    val bookList: BookList
}
