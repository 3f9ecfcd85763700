/*
 * Renders the buy-and-listen button of a book card. The constructor styles the button once and
 * attaches a click listener that gets both the delegate and this holder. Each bind then either
 * puts the button into an indeterminate loading state while a purchase runs, or rebuilds its
 * caption through buyAndListenTitle from the item's price, base price, asterisk flag and audio and
 * podcast fields.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders

import android.view.View
import ru.calvovel.android.ui.bookcard.book.adapter.listeners.BuyAndListenDefaultClickListener
import ru.calvovel.android.R
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemPurchaseHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BuyAndListenDefaultBookItem
import ru.calvovel.android.ui.bookcard.buyAndListenTitle

class BookBuyAndListenDefaultHolder(
    delegate: BookItemsAdapter.Delegate,
    view: View
) : BookItemPurchaseHolder(delegate, view) {

    companion object {
        const val VIEW_TYPE = 0
    }

    init {
        bookBuy.setButtonsBackground(R.drawable.btn_green)
        bookBuy.mainBtn.setTextColor(R.color.white)
        bookBuy.mainBtn.setMainOnClickListener(BuyAndListenDefaultClickListener(delegate, this))
    }

    override fun onBind(item: BookItem) {
        item as BuyAndListenDefaultBookItem

        // Both branches set the loading state explicitly because a recycled holder may still show
        // the state of its last item; during a purchase the caption is left untouched.
        if (item.inPurchase) {
            bookBuy.showLoading()
            bookBuy.setLoadingIndeterminate(true)
        } else {
            bookBuy.hideLoading()
            bookBuy.setLoadingIndeterminate(false)
            val buttonText = this@BookBuyAndListenDefaultHolder.buyAndListenTitle(
                item.price,
                item.basePrice,
                item.needAsterisk,
                item.isTts,
                item.isPodcast,
                item.isAdditionalPodcast,
                item.podcastCnt
            )
            bookBuy.mainBtn.text = buttonText
        }
    }
}
