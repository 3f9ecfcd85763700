/*
 * Renders the buy-and-read button of a book card. The constructor styles the button once and gives
 * it a click listener holding the delegate and this holder. Each bind shows an indeterminate
 * loader while the item is in purchase, or otherwise hides it and sets the caption from
 * buyAndReadTitle, fed with price, base price, the asterisk flag and isTts.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders

import android.view.View
import ru.calvovel.android.ui.bookcard.book.adapter.listeners.BuyAndReadDefaultClickListener
import ru.calvovel.android.R
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemPurchaseHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BuyAndReadDefaultBookItem
import ru.calvovel.android.ui.bookcard.buyAndReadTitle

class BookBuyAndReadDefaultHolder(
    delegate: BookItemsAdapter.Delegate,
    view: View
) : BookItemPurchaseHolder(delegate, view) {

    companion object {
        const val VIEW_TYPE = 0
    }

    init {
        bookBuy.setButtonsBackground(R.drawable.btn_green)
        bookBuy.mainBtn.setTextColor(R.color.white)
        bookBuy.mainBtn.setMainOnClickListener(BuyAndReadDefaultClickListener(delegate, this))
    }

    override fun onBind(item: BookItem) {
        item as BuyAndReadDefaultBookItem

        // Loading is both shown and hidden explicitly so a recycled holder never keeps the
        // previous item's state; the caption only changes outside a purchase.
        if (item.inPurchase) {
            bookBuy.showLoading()
            bookBuy.setLoadingIndeterminate(true)
        } else {
            bookBuy.hideLoading()
            bookBuy.setLoadingIndeterminate(false)
            val buttonText = this@BookBuyAndReadDefaultHolder.buyAndReadTitle(
                item.price,
                item.basePrice,
                item.needAsterisk,
                item.isTts
            )
            bookBuy.mainBtn.text = buttonText
        }
    }
}
