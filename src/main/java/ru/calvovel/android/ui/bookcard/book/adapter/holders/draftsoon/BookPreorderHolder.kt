/*
 * Shows the preorder button for a book that is not yet released. Init fixes a green background,
 * white text and PreorderClickListener. onBind shows an indeterminate loader while inPurchase is
 * set, and otherwise a price title from preorderTitle. getBookItemResources and getText expose the
 * main button's background, text color and text to the base holder.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.draftsoon

import android.view.View

import ru.calvovel.android.R
import ru.calvovel.android.commons.views.ViewBookCardListenButton
import ru.calvovel.android.databinding.ItemBookPreorderBinding
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemWithResourceHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.PreorderBookItem
import ru.calvovel.android.ui.bookcard.preorderTitle

class BookPreorderHolder(delegate: BookItemsAdapter.Delegate, view: View) : BookItemWithResourceHolder(delegate, view) {

    private val binding: ItemBookPreorderBinding = ItemBookPreorderBinding.bind(view)

    private val preorderButton:ViewBookCardListenButton = binding.bookPreorder

    init {
        preorderButton.setButtonsBackground(R.drawable.btn_green)
        preorderButton.mainBtn.setTextColor(R.color.white)
        preorderButton.mainBtn.setMainOnClickListener(PreorderClickListener(delegate, this))
    }

    override fun getBookItemResources(): BookItemResources {
        return BookItemResources(
            binding.bookPreorder.mainBtn.buttonBackground,
            binding.bookPreorder.mainBtn.currentTextColor,
            null
        )
    }

    override fun getText(): CharSequence {
        return binding.bookPreorder.mainBtn.text
    }

    override fun onBind(item: BookItem) {
        val preorderBtn = item as PreorderBookItem
        // While a purchase runs, the title is left as the last idle bind wrote it.
        if (preorderBtn.inPurchase) {
            preorderButton.showLoading()
            preorderButton.setLoadingIndeterminate(true)
        } else {
            preorderButton.hideLoading()
            preorderButton.setLoadingIndeterminate(false)
            // preorderTitle is called on this holder with price, basePrice, the asterisk flag and
            // the TTS flag.
            preorderButton.mainBtn.text = this.preorderTitle(
                preorderBtn.price,
                preorderBtn.basePrice,
                preorderBtn.needAsterisk,
                preorderBtn.isTts
            )
        }
    }

    companion object {
        const val viewType = 0
    }
}
