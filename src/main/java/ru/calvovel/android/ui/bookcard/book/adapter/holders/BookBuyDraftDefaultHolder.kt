/*
 * Renders the buy button for a draft book. Styling and a click listener holding the delegate and
 * this holder are set once in the constructor. On each bind the button shows an indeterminate
 * loader while a purchase is in progress; otherwise the loader is hidden and buyDraftTitle builds
 * the caption from price, base price, the asterisk flag and isTts.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders

import android.view.View
import ru.calvovel.android.ui.bookcard.book.adapter.listeners.BuyDraftDefaultClickListener
import ru.calvovel.android.R
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemPurchaseHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BuyDraftDefaultBookItem
import ru.calvovel.android.ui.bookcard.buyDraftTitle

class BookBuyDraftDefaultHolder(
    delegate: BookItemsAdapter.Delegate,
    view: View
) : BookItemPurchaseHolder(delegate, view) {

    companion object {
        const val VIEW_TYPE = 0
    }

    init {
        bookBuy.setButtonsBackground(R.drawable.btn_green)
        bookBuy.mainBtn.setTextColor(R.color.white)
        bookBuy.mainBtn.setMainOnClickListener(BuyDraftDefaultClickListener(delegate, this))
    }

    override fun onBind(item: BookItem) {
        item as BuyDraftDefaultBookItem

        // Each branch sets the loading state itself, since the holder is reused across items; the
        // caption stays as it was while in purchase.
        if (item.inPurchase) {
            bookBuy.showLoading()
            bookBuy.setLoadingIndeterminate(true)
        } else {
            bookBuy.hideLoading()
            bookBuy.setLoadingIndeterminate(false)

            val buttonText = this@BookBuyDraftDefaultHolder.buyDraftTitle(
                item.price,
                item.basePrice,
                item.needAsterisk,
                item.isTts
            )
            bookBuy.mainBtn.text = buttonText
        }
    }
}
