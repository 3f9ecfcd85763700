/*
 * Holder for the checking state of a book card; it sets up no views or listeners, and binding only
 * casts the item, which throws ClassCastException for any other item type.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders

import android.view.View
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.CheckingBookItem

class BookCheckingHolder(
    delegate: BookItemsAdapter.Delegate,
    view: View
) : BookItemHolder(delegate, view) {

    override fun onBind(item: BookItem) {
        item as CheckingBookItem
    }
}
