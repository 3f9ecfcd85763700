/*
 * Maps each book list to exactly one adapter item, with no header or other extra rows.
 */
package ru.calvovel.android.user.mybooks.presentation.factory.booklist

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.BookList
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.delegate.item.BookListDelegateAdapterItem

/**
 * Factory responsible for creating list of delegate adapter for shelf .
 */
class BookListDelegateAdapterItemFactoryImpl :
    BookListDelegateAdapterItemFactory {

    override fun create(bookLists: List<BookList>): List<DelegateAdapterItem> {
        // Keeps input order and size, so an empty input gives an empty result.
        return bookLists
            .map { bookList ->
                BookListDelegateAdapterItem(bookList)
            }
    }
}
