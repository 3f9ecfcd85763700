/*
 * Base holder for purchase buttons: it binds the buy layout, keeps its bookBuy button, and reports
 * that button's current background, text color and text, leaving onBind to subclasses.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

import android.view.View
import ru.calvovel.android.commons.views.ViewBookCardListenButton
import ru.calvovel.android.databinding.ItemBookBuyBinding
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter

abstract class BookItemPurchaseHolder(delegate: BookItemsAdapter.Delegate, view: View)
    : BookItemWithResourceHolder(delegate, view) {

    val binding = ItemBookBuyBinding.bind(view)

    val bookBuy: ViewBookCardListenButton
    init {
        bookBuy = binding.bookBuy
    }

    override fun getBookItemResources(): BookItemResources = BookItemResources(
        bookBuy.mainBtn.getButtonBackground(),
        bookBuy.mainBtn.getCurrentTextColor(),
        null
    )

    override fun getText(): CharSequence = bookBuy.mainBtn.text
}
