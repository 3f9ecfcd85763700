/*
 * Drives the library buy-and-listen button on a book card. The init block styles the button once
 * and attaches a BuyAndListenClickListener that is given this holder. Each onBind sets the
 * background from the library-request flag. It then either shows an indeterminate loader while a
 * purchase runs, or hides the loader and writes a title that buyAndListenTitle builds from the
 * price, TTS and podcast fields.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.library

import android.view.View
import ru.calvovel.android.ui.bookcard.book.adapter.listeners.library.BuyAndListenClickListener
import ru.calvovel.android.R
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemPurchaseHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BuyAndListenLibraryBookItem
import ru.calvovel.android.ui.bookcard.buyAndListenTitle

class BookBuyAndListenLibraryHolder(delegate: BookItemsAdapter.Delegate, view: View) : BookItemPurchaseHolder(delegate, view) {
    /**
     * Runs once per holder. The gray background set here is only a starting value, because onBind
     * sets the background again on every bind.
     */
    init {
        bookBuy.setButtonsBackground(R.drawable.btn_action_book_fragment_gray)
        bookBuy.mainBtn.setTextColor(R.color.white)
        bookBuy.mainBtn.setMainOnClickListener(BuyAndListenClickListener(delegate, this))
    }

    /**
     * The cast throws ClassCastException if any other BookItem type is bound to this holder.
     */
    override fun onBind(item: BookItem) {
        item as BuyAndListenLibraryBookItem
        // Both branches set a background, so a recycled holder never keeps the green state of an
        // earlier item.
        if (item.isRequestedFromLibrary) {
            bookBuy.setButtonsBackground(R.drawable.btn_green)
        } else {
            bookBuy.setButtonsBackground(R.drawable.btn_action_book_fragment_gray)
        }
        // While a purchase is in progress the label is not rewritten, so the button keeps whatever
        // text it last had under the loader.
        if (item.inPurchase) {
            bookBuy.showLoading()
            bookBuy.setLoadingIndeterminate(true)
        } else {
            bookBuy.hideLoading()
            bookBuy.setLoadingIndeterminate(false)
            val text = this.buyAndListenTitle(
                price = item.price,
                basePrice = item.basePrice,
                needAsterisk = item.needAsterisk,
                isTts = item.isTts,
                isPodcast = item.isPodcast,
                isAdditional = item.isAdditionalPodcast,
                podcastCnt = item.podcastCnt
            )
            bookBuy.mainBtn.text = text
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
