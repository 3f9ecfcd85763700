/*
 * Makes the whole row a button for subscribing to a book's release, passing clicks to
 * SubscribeOnReleaseClickListener. Binding changes nothing on screen.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.draftsoon

import android.view.View

import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.SubscribeOnReleaseBookItem

class BookSubscribeOnReleaseHolder(delegate: BookItemsAdapter.Delegate, view: View) : BookItemHolder(delegate, view) {

    init {
        // Attached once to the row itself, so it covers the entire item area across recycling.
        itemView.setOnClickListener(SubscribeOnReleaseClickListener(delegate))
    }

    override fun onBind(item: BookItem) {
        // This only casts the item, which fails with ClassCastException for any other BookItem
        // type.
        val subscribeOnReleaseBookItem = item as SubscribeOnReleaseBookItem
    }

    companion object {
        const val viewType = 0
    }
}
