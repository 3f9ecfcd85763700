/*
 * Drives the library button for buying a draft. The button is styled gray and given a
 * BuyDraftClickListener once in init. Each onBind either shows an indeterminate loader while a
 * purchase runs, or hides it and sets a title from buyDraftTitle.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.library

import android.view.View
import ru.calvovel.android.ui.bookcard.book.adapter.listeners.library.BuyDraftClickListener
import ru.calvovel.android.R
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemPurchaseHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BuyDraftLibraryBookItem
import ru.calvovel.android.ui.bookcard.buyDraftTitle

class BookBuyDraftLibraryHolder(delegate: BookItemsAdapter.Delegate, view: View) : BookItemPurchaseHolder(delegate, view) {
    init {
        bookBuy.setButtonsBackground(R.drawable.btn_action_book_fragment_gray)
        bookBuy.mainBtn.setTextColor(R.color.white)
        bookBuy.mainBtn.setMainOnClickListener(BuyDraftClickListener(delegate, this))
    }

    /**
     * Unlike the read and listen holders, this holder never changes the background, so the gray
     * set in init stays for every bind.
     */
    override fun onBind(item: BookItem) {
        item as BuyDraftLibraryBookItem

        // While inPurchase is true the previous label stays on the button under the loader.
        if (item.inPurchase) {
            bookBuy.showLoading()
            bookBuy.setLoadingIndeterminate(true)
        } else {
            bookBuy.hideLoading()
            bookBuy.setLoadingIndeterminate(false)
            val text = this.buyDraftTitle(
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
