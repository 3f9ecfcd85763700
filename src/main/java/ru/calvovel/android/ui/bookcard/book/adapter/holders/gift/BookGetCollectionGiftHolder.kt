/*
 * Shows a button for taking a collection as a gift on the book card. Construction binds the
 * layout, styles the button with a gift icon, white text and a purple background, and sends clicks
 * to GetCollectionGiftClickListener with the delegate and this holder. onBind switches the button
 * between loading and its label by the item's inPurchase flag. The getters expose the button's
 * background, text colour and text, with no icon.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.gift

import android.view.View
import ru.calvovel.android.ui.bookcard.book.adapter.holders.gift.GetCollectionGiftClickListener
import ru.calvovel.android.R
import ru.calvovel.android.commons.views.ViewBookCardListenButton
import ru.calvovel.android.databinding.ItemBookGetCollectionGiftBinding
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemWithResourceHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.GetCollectionGiftBookItem

/**
 * View holder, that is responsible for obtaining collection as gift.
 *
 * @param delegate - delegate of [BookItemsAdapter]
 * @param view base view
 */
class BookGetCollectionGiftHolder(delegate: BookItemsAdapter.Delegate, view: View)
    : BookItemWithResourceHolder(delegate, view) {

    private val binding = ItemBookGetCollectionGiftBinding.bind(view)
    private val collectionGiftButton: ViewBookCardListenButton = binding.getCollectionGift

    companion object {
        const val viewType = 0
    }

    init {
        collectionGiftButton.mainBtn.setMainButtonIcon(R.drawable.icons_gift);
        collectionGiftButton.mainBtn.setTextColor(R.color.white);
        collectionGiftButton.setButtonsBackground(R.drawable.btn_action_purple);
        collectionGiftButton.mainBtn.setMainOnClickListener(GetCollectionGiftClickListener(delegate, this))
    }

    /**
     * Passes null for the icon slot, unlike the four-books holder, which passes its gift drawable.
     */
    override fun getBookItemResources(): BookItemResources {
        return BookItemResources(
            binding.getCollectionGift.mainBtn.buttonBackground,
            binding.getCollectionGift.mainBtn.currentTextColor,
            null)
    }

    override fun getText(): CharSequence {
        return binding.getCollectionGift.mainBtn.text
    }

    override fun onBind(item: BookItem) {
        item as GetCollectionGiftBookItem
        // Both branches set the loading state explicitly, so a recycled holder does not keep a
        // spinner from an earlier item. While in purchase the label is not touched and keeps its
        // previous text.
        if (item.inPurchase) {
            collectionGiftButton.showLoading()
            collectionGiftButton.setLoadingIndeterminate(true)
        } else {
            collectionGiftButton.hideLoading()
            collectionGiftButton.setLoadingIndeterminate(false)
            collectionGiftButton.mainBtn.setText(R.string.action_take_as_free)
        }
    }
}
