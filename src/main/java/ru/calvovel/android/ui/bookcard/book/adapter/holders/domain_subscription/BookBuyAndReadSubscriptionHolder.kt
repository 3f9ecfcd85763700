/*
 * Shows the buy-and-read purchase button for a subscription book item. Init attaches
 * BuyAndReadClickListener once. Each onBind applies the item's button background. It then either
 * shows an indeterminate loader while inPurchase is true, or hides it and writes the title from
 * buyAndReadTitle.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.domain_subscription

import android.view.View

import ru.calvovel.android.R
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemPurchaseHolder
import ru.calvovel.android.ui.bookcard.book.adapter.listeners.library.BuyAndReadClickListener
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BuyAndReadSubscriptionBookItem
import ru.calvovel.android.ui.bookcard.buyAndReadTitle

class BookBuyAndReadSubscriptionHolder(delegate: BookItemsAdapter.Delegate, view: View) : BookItemPurchaseHolder(delegate, view){

    init {
        with(bookBuy) {
            mainBtn.setTextColor(R.color.white)
            mainBtn.setMainOnClickListener(BuyAndReadClickListener(delegate, this@BookBuyAndReadSubscriptionHolder))
        }
    }

    override fun onBind(item: BookItem) {
        val subscription = item as BuyAndReadSubscriptionBookItem
        // The background is set before the branch, so it updates in both the loading and the idle
        // state.
        bookBuy.setButtonsBackground(subscription.buyButtonBackground)
        if (subscription.inPurchase) {
            bookBuy.showLoading()
            bookBuy.setLoadingIndeterminate(true)
        } else {
            bookBuy.hideLoading()
            bookBuy.setLoadingIndeterminate(false)
            // The title uses price, basePrice, needAsterisk and isTts only, with no podcast fields
            // as in the listen variant.
            bookBuy.mainBtn.text = this.buyAndReadTitle(
                subscription.price,
                subscription.basePrice,
                subscription.needAsterisk,
                subscription.isTts
            )
        }
    }

    companion object {
        const val viewType = 0
    }
}
