/*
 * Wraps a BookList as a delegate adapter item, taking its id from the list and handing back the
 * list itself as content.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.delegate.item

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.BookList

class BookListDelegateAdapterItem(val bookList: BookList) : DelegateAdapterItem {
    override fun id() = bookList.id

    override fun content(): Any = bookList
}
