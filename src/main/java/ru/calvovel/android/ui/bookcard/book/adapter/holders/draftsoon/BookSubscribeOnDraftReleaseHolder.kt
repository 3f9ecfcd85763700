/*
 * Makes the whole row a button for subscribing to a draft's release, passing clicks to
 * SubscribeOnDraftReleaseClickListener. Binding adds no content.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.draftsoon

import android.view.View

import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.SubscribeOnDraftReleaseBookItem

class BookSubscribeOnDraftReleaseHolder(delegate: BookItemsAdapter.Delegate, view: View) : BookItemHolder(delegate, view) {

    init {
        // The listener is attached to itemView, so a tap anywhere in the row triggers it, for
        // every item the holder is recycled to.
        itemView.setOnClickListener(SubscribeOnDraftReleaseClickListener(delegate))
    }

    override fun onBind(item: BookItem) {
        // This only verifies the item type and throws ClassCastException on a mismatch.
        val subscribeOnDraftReleaseBookItem = item as SubscribeOnDraftReleaseBookItem
    }

    companion object {
        const val viewType = 0
    }
}
