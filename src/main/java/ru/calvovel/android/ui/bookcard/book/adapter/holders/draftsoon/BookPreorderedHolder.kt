/*
 * Holder for an already preordered book. onBind only casts the item, so the view keeps its
 * inflated layout unchanged.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.draftsoon

import android.view.View

import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.PreorderedBookItem

class BookPreorderedHolder(delegate: BookItemsAdapter.Delegate, view: View) : BookItemHolder(delegate, view) {

    override fun onBind(item: BookItem) {
        // An item of another type throws ClassCastException here.
        val preorderBtn = item as PreorderedBookItem
    }
}
