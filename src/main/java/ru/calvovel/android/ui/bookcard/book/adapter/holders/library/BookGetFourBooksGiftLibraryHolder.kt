/*
 * Shows a gift button for the four-books offer. init sets the icon, white text, gray background
 * and a GetFourBooksGiftClickListener that receives this holder. onBind switches between an
 * indeterminate loader during a purchase and the action_obtain label. getText and
 * getBookItemResources expose the button's current text, background and color, reading them anew
 * on each call.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.library

import android.view.View
import ru.calvovel.android.ui.bookcard.book.adapter.listeners.library.GetFourBooksGiftClickListener
import ru.calvovel.android.R
import ru.calvovel.android.commons.views.ViewBookCardListenButton
import ru.calvovel.android.databinding.ItemBookGetFourBooksGiftBinding
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemWithResourceHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.GetFourBooksGiftLibraryBookItem

class BookGetFourBooksGiftLibraryHolder(delegate: BookItemsAdapter.Delegate, view: View) :
    BookItemWithResourceHolder(delegate, view) {

    private val binding = ItemBookGetFourBooksGiftBinding.bind(view)
    private val fourBooksGiftButton : ViewBookCardListenButton = binding.getFourBooksGift

    init {
        fourBooksGiftButton.mainBtn.setMainButtonIcon(R.drawable.icon_gift)
        fourBooksGiftButton.mainBtn.setTextColor(R.color.white)
        fourBooksGiftButton.setButtonsBackground(R.drawable.btn_action_book_fragment_gray)
        fourBooksGiftButton.mainBtn.setMainOnClickListener(GetFourBooksGiftClickListener(delegate, this))
    }

    /**
     * The cast throws ClassCastException if the item is not a GetFourBooksGiftLibraryBookItem.
     */
    override fun onBind(item: BookItem) {
        item as GetFourBooksGiftLibraryBookItem
        // The label is only rewritten when no purchase is running. While loading, the earlier text
        // remains.
        if (item.inPurchase) {
            fourBooksGiftButton.showLoading()
            fourBooksGiftButton.setLoadingIndeterminate(true)
        } else {
            fourBooksGiftButton.hideLoading()
            fourBooksGiftButton.setLoadingIndeterminate(false)
            fourBooksGiftButton.mainBtn.setText(R.string.action_obtain)
        }
    }

    /**
     * Returns the label currently on the button, which depends on the last bind.
     */
    override fun getText(): CharSequence = binding.getFourBooksGift.mainBtn.text

    /**
     * Each call snapshots the button's current background and text color. The third argument is
     * always null.
     */
    override fun getBookItemResources() = BookItemResources(
        binding.getFourBooksGift.mainBtn.buttonBackground,
        binding.getFourBooksGift.mainBtn.currentTextColor,
        null
    )

    companion object {
        const val defaultValue = 0
    }
}
