/*
 * Declares how optional book lists and a set of selected list ids become delegate adapter items.
 */
package ru.calvovel.android.user.mybooks.presentation.factory.booklist

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.BookList

interface AddBookToBookListDelegateAdapterItemFactory {
    fun create(
        bookLists: List<BookList>?,
        selectedBookLists: Set<Long>,
    ): List<DelegateAdapterItem>
}
