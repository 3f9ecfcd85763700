/*
 * Shows a button for obtaining four books as a gift on the book card. The button is styled once at
 * construction with a gift icon, white text and a purple background, and clicks go to
 * GetFourBooksGiftClickListener with the delegate and this holder. onBind switches between an
 * indeterminate loading state and the obtain label by the item's inPurchase flag. The resource
 * getter returns the button's background, its text colour and the gift drawable loaded through
 * ContextCompat.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.gift

import android.view.View
import androidx.core.content.ContextCompat
import ru.calvovel.android.ui.bookcard.book.adapter.holders.gift.GetFourBooksGiftClickListener
import ru.calvovel.android.R
import ru.calvovel.android.commons.views.ViewBookCardListenButton
import ru.calvovel.android.databinding.ItemBookGetFourBooksGiftBinding
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemWithResourceHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.GetFourBooksGiftBookItem

/**
 * View holder, that is responsible for obtaining four books as gift.
 *
 * @param delegate - delegate of [BookItemsAdapter]
 * @param view base view
 */
class BookGetFourBooksGiftHolder(delegate: BookItemsAdapter.Delegate, view: View)
    : BookItemWithResourceHolder(delegate, view) {

    private val binding = ItemBookGetFourBooksGiftBinding.bind(view)
    private val fourBooksGiftButton: ViewBookCardListenButton = binding.getFourBooksGift

    companion object {
        const val viewType = 0
    }

    init {
        fourBooksGiftButton.mainBtn.setMainButtonIcon(R.drawable.icon_gift)
        fourBooksGiftButton.mainBtn.setTextColor(R.color.white)
        fourBooksGiftButton.setButtonsBackground(R.drawable.btn_action_purple)
        fourBooksGiftButton.mainBtn.setMainOnClickListener(GetFourBooksGiftClickListener(delegate, this))
    }

    override fun getBookItemResources(): BookItemResources {
        // ContextCompat.getDrawable can return null, which the icon slot accepts, since the
        // collection holder passes null there.
        return BookItemResources(
            binding.getFourBooksGift.mainBtn.buttonBackground,
            binding.getFourBooksGift.mainBtn.currentTextColor,
            ContextCompat.getDrawable(context, R.drawable.icon_gift))
    }

    override fun getText(): CharSequence {
        return binding.getFourBooksGift.mainBtn.text
    }

    override fun onBind(item: BookItem) {
        item as GetFourBooksGiftBookItem
        // If inPurchase is true, only the spinner shows and the label stays as it was. If it is
        // false, the spinner is hidden and determinate mode is restored before the label is set.
        if (item.inPurchase) {
            fourBooksGiftButton.showLoading()
            fourBooksGiftButton.setLoadingIndeterminate(true)
        } else {
            fourBooksGiftButton.hideLoading()
            fourBooksGiftButton.setLoadingIndeterminate(false)
            fourBooksGiftButton.mainBtn.setText(R.string.action_obtain)
        }
    }
}
