/*
 * Builds the rows for choosing book lists: a create-list item first, then one selectable item per
 * list, marked selected when its id is in the given set.
 */
package ru.calvovel.android.user.mybooks.presentation.factory.booklist

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.BookList
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.lists.item.SelectableBookListItem
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.delegate.item.CreateBookListDelegateAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.delegate.item.SelectableBookListDelegateAdapterItem

class AddBookToBookListDelegateAdapterItemFactoryImpl : AddBookToBookListDelegateAdapterItemFactory {
    override fun create(
        bookLists: List<BookList>?,
        selectedBookLists: Set<Long>,
    ): List<DelegateAdapterItem> = buildList {
        // Added unconditionally, so a null or empty bookLists still yields one item.
        add(CreateBookListDelegateAdapterItem())
        // Example: lists with ids 3 and 5 and selection {5} give create, 3 unselected, then 5
        // selected, in input order.
        bookLists?.forEach { bookList ->
            val selectableList = SelectableBookListItem(
                bookList = bookList,
                isSelected = selectedBookLists.contains(bookList.id)
            )
            add(SelectableBookListDelegateAdapterItem(selectableList))
        }
    }
}
