/*
 * Shows the buy-draft purchase button. The green background, white text and click listener are all
 * set once in init, so bound items cannot change the background. onBind only toggles the loading
 * state and, when idle, writes the buyDraftTitle text.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.domain_subscription

import android.view.View

import ru.calvovel.android.R
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemPurchaseHolder
import ru.calvovel.android.ui.bookcard.book.adapter.listeners.library.BuyDraftClickListener
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BuyDraftSubscriptionBookItem
import ru.calvovel.android.ui.bookcard.buyDraftTitle

class BookBuyDraftSubscriptionHolder(
    delegate: BookItemsAdapter.Delegate,
    view: View
) : BookItemPurchaseHolder(delegate, view) {

    init {
        with(bookBuy) {
            setButtonsBackground(R.drawable.btn_green)
            mainBtn.setTextColor(R.color.white)
            // The listener gets the delegate and this holder, and it survives recycling because it
            // is attached only here.
            mainBtn.setMainOnClickListener(BuyDraftClickListener(delegate, this@BookBuyDraftSubscriptionHolder))
        }
    }

    override fun onBind(item: BookItem) {
        val subscription = item as BuyDraftSubscriptionBookItem
        // During a purchase the previous title stays on the button under the loader.
        if (subscription.inPurchase) {
            bookBuy.showLoading()
            bookBuy.setLoadingIndeterminate(true)
        } else {
            bookBuy.hideLoading()
            bookBuy.setLoadingIndeterminate(false)
            bookBuy.mainBtn.text = this.buyDraftTitle(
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
