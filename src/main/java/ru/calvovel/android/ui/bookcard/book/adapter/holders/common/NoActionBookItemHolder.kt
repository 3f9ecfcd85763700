/*
 * Holder for rows that need no per-item binding: onBind is empty, so the view keeps whatever its
 * layout and the base holder set.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.common

import android.view.View
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemHolder

class NoActionBookItemHolder(delegate: BookItemsAdapter.Delegate, view: View) :
    BookItemHolder(delegate, view) {
    override fun onBind(item: BookItem) {}
}
