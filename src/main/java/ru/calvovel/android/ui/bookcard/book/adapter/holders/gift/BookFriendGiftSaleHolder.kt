/*
 * Shows the referral gift button on the book card. The layout is bound once, and the button gets
 * fixed text and a click listener that receives the adapter delegate and this holder. onBind only
 * casts the item, so any BookItem other than FriendGiftSaleBookItem throws ClassCastException and
 * every matching item looks the same.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.gift

import android.view.View
import ru.calvovel.android.ui.bookcard.book.adapter.holders.gift.FriendGiftSaleClickListener
import ru.calvovel.android.R
import ru.calvovel.android.commons.views.CenterIconButtonView
import ru.calvovel.android.databinding.ItemBookFriendGiftSaleBinding
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemHolder
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.FriendGiftSaleBookItem

/**
 * View holder, that is responsible for gift book (referral program).
 *
 * @param delegate - delegate of [BookItemsAdapter]
 * @param view base view
 */
class BookFriendGiftSaleHolder(delegate: BookItemsAdapter.Delegate,
                               view: View
) : BookItemHolder(delegate, view) {
    private val binding = ItemBookFriendGiftSaleBinding.bind(view)
    val bookGiftSale: CenterIconButtonView = binding.bookGiftSale

    companion object {
        const val viewType = 0
    }

    override fun onBind(item: BookItem) {
        item as FriendGiftSaleBookItem
    }

    /**
     * Runs after the binding fields above in declaration order, so bookGiftSale is already set;
     * text and listener are fixed once per holder, not on each bind.
     */
    init {
        bookGiftSale.setText(R.string.referral_gift_text)
        bookGiftSale.setOnClickListener(FriendGiftSaleClickListener(delegate, this))
    }
}
