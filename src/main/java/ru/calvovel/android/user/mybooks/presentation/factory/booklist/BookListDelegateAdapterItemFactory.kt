/*
 * Declares the contract for mapping book lists to delegate adapter items.
 */
package ru.calvovel.android.user.mybooks.presentation.factory.booklist

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.BookList

interface BookListDelegateAdapterItemFactory {
    fun create(bookLists: List<BookList>): List<DelegateAdapterItem>
}
