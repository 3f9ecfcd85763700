/*
 * Shows the buy-and-listen purchase button on a book card for a BuyAndListenSubscriptionBookItem.
 * The init block attaches the click listener once per holder. Each onBind applies the item's
 * button background. It then shows either an indeterminate loader or a price title, depending on
 * whether a purchase is in progress.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.domain_subscription

import android.view.View

import ru.calvovel.android.R
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemPurchaseHolder
import ru.calvovel.android.ui.bookcard.book.adapter.listeners.library.BuyAndListenClickListener
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BuyAndListenSubscriptionBookItem
import ru.calvovel.android.ui.bookcard.buyAndListenTitle

class BookBuyAndListenSubscriptionHolder(delegate: BookItemsAdapter.Delegate, view: View) : BookItemPurchaseHolder(delegate, view){

    init {
        with(bookBuy) {
            mainBtn.setTextColor(R.color.white)
            // The listener receives the adapter delegate and this holder, and it stays in place
            // when the holder is recycled to another item.
            mainBtn.setMainOnClickListener(BuyAndListenClickListener(delegate, this@BookBuyAndListenSubscriptionHolder))
        }
    }

    override fun onBind(item: BookItem) {
        val subscription = item as BuyAndListenSubscriptionBookItem
        bookBuy.setButtonsBackground(subscription.buyButtonBackground)
        // While inPurchase is true the title is not rewritten, so the button keeps the text from
        // the last idle bind.
        if (subscription.inPurchase) {
            bookBuy.showLoading()
            bookBuy.setLoadingIndeterminate(true)
        } else {
            bookBuy.hideLoading()
            bookBuy.setLoadingIndeterminate(false)
            // The title combines the prices, the asterisk flag, the TTS flag and all three podcast
            // fields of the item.
            bookBuy.mainBtn.text = this.buyAndListenTitle(
                subscription.price,
                subscription.basePrice,
                subscription.needAsterisk,
                subscription.isTts,
                subscription.isPodcast,
                subscription.isAdditionalPodcast,
                subscription.podcastCnt
            )
        }
    }

    companion object {
        const val viewType = 0
    }
}
