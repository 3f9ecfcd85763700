package ru.calvovel.android.ui.bookcard.book.adapter.holders.draftsoon

import android.view.View
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.SubscribedOnReleaseBookItem

/**
 * View holder, that is responsible for subscription on a book release.
 *
 * @param delegate - delegate of [BookItemsAdapter]
 * @param view base view
 */
class BookSubscribedOnReleaseHolder(delegate: BookItemsAdapter.Delegate, view: View) : BookItemHolder(delegate, view) {
    override fun onBind(item: BookItem) {
        // The cast only checks the item type and throws ClassCastException on a mismatched item;
        // binding leaves the view unchanged.
        item as SubscribedOnReleaseBookItem
    }
}
