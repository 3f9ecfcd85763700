/*
 * Drives the library buy-and-read button on a book card. Styling and the BuyAndReadClickListener
 * are attached once in init. Each onBind chooses a green or gray background from the
 * library-request flag, then shows an indeterminate loader during a purchase, or hides it and sets
 * a title from buyAndReadTitle using price, base price, asterisk and TTS flags.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.library

import android.view.View
import ru.calvovel.android.ui.bookcard.book.adapter.listeners.library.BuyAndReadClickListener
import ru.calvovel.android.R
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemPurchaseHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BuyAndReadLibraryBookItem
import ru.calvovel.android.ui.bookcard.buyAndReadTitle

class BookBuyAndReadLibraryHolder(delegate: BookItemsAdapter.Delegate, view: View) : BookItemPurchaseHolder(delegate, view) {
    init {
        bookBuy.setButtonsBackground(R.drawable.btn_action_book_fragment_gray)
        bookBuy.mainBtn.setTextColor(R.color.white)
        bookBuy.mainBtn.setMainOnClickListener(BuyAndReadClickListener(delegate, this))
    }

    /**
     * The cast throws ClassCastException if the bound item is not a BuyAndReadLibraryBookItem.
     */
    override fun onBind(item: BookItem) {
        item as BuyAndReadLibraryBookItem
        // The background is reset on every bind so that recycled views do not carry over the state
        // of a previous item.
        if (item.isRequestedFromLibrary) {
            bookBuy.setButtonsBackground(R.drawable.btn_green)
        } else {
            bookBuy.setButtonsBackground(R.drawable.btn_action_book_fragment_gray)
        }
        // During a purchase the title is left untouched. It is refreshed only once inPurchase is
        // false again.
        if (item.inPurchase) {
            bookBuy.showLoading()
            bookBuy.setLoadingIndeterminate(true)
        } else {
            bookBuy.hideLoading()
            bookBuy.setLoadingIndeterminate(false)
            val text = this.buyAndReadTitle(
                price = item.price,
                basePrice = item.basePrice,
                needAsterisk = item.needAsterisk,
                isTts = item.isTts
            )
            bookBuy.mainBtn.text = text
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
