/*
 * Shows a gift button that claims a collection gift. init sets the icon, white text, gray
 * background and a GetCollectionGiftClickListener that receives this holder. onBind toggles
 * between an indeterminate loader during a purchase and the action_take_as_free label. getText and
 * getBookItemResources read the button's current label, background and text color each time they
 * are called, so they reflect the last bind.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.library

import android.view.View
import ru.calvovel.android.ui.bookcard.book.adapter.listeners.library.GetCollectionGiftClickListener
import ru.calvovel.android.R
import ru.calvovel.android.commons.views.ViewBookCardListenButton
import ru.calvovel.android.databinding.ItemBookGetCollectionGiftBinding
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemWithResourceHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.GetCollectionGiftLibraryBookItem

class BookGetCollectionGiftLibraryHolder(
    delegate: BookItemsAdapter.Delegate,
    view: View
) : BookItemWithResourceHolder(delegate, view) {

    private val binding = ItemBookGetCollectionGiftBinding.bind(view)
    private val collectionGiftButton : ViewBookCardListenButton = binding.getCollectionGift

    init {
        collectionGiftButton.mainBtn.setMainButtonIcon(R.drawable.icons_gift)
        collectionGiftButton.mainBtn.setTextColor(R.color.white)
        collectionGiftButton.setButtonsBackground(R.drawable.btn_action_book_fragment_gray)
        collectionGiftButton.mainBtn.setMainOnClickListener(GetCollectionGiftClickListener(delegate, this))
    }

    /**
     * The cast throws ClassCastException if the item is not a GetCollectionGiftLibraryBookItem.
     */
    override fun onBind(item: BookItem) {
        item as GetCollectionGiftLibraryBookItem
        // While inPurchase is true the label is not set, so it keeps its previous text.
        if (item.inPurchase) {
            collectionGiftButton.showLoading()
            collectionGiftButton.setLoadingIndeterminate(true)
        } else {
            collectionGiftButton.hideLoading()
            collectionGiftButton.setLoadingIndeterminate(false)
            collectionGiftButton.mainBtn.setText(R.string.action_take_as_free)
        }
    }

    /**
     * Reads the live label, so during loading it returns whatever text the button showed before.
     */
    override fun getText(): CharSequence = binding.getCollectionGift.mainBtn.text

    /**
     * Built fresh on each call from the button's current background and text color. The third
     * argument is always null.
     */
    override fun getBookItemResources() = BookItemResources(
        binding.getCollectionGift.mainBtn.buttonBackground,
        binding.getCollectionGift.mainBtn.currentTextColor,
        null
    )

    companion object {
        const val defaultValue = 0
    }
}
