/*
 * Shows a book-card row for an unavailable book, with no binding, listeners or state. onBind only
 * casts, so any item that is not an UnavailableBookItem throws ClassCastException.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders

import android.view.View
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.UnavailableBookItem

class BookUnavailableHolder(delegate: BookItemsAdapter.Delegate, view: View) :
    BookItemHolder(delegate, view) {

    override fun onBind(item: BookItem) {
        item as UnavailableBookItem
    }
}
