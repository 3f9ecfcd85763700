package ru.calvovel.android.ui.bookcard.book.adapter.holders.gift

import android.view.View
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter

/**
 * Routes a click on the friend gift sale button to [BookItemsAdapter.Delegate.onFriendGiftSaleClick],
 * passing the button's current text as the action text.
 */
class FriendGiftSaleClickListener(
    private val delegate: BookItemsAdapter.Delegate,
    private val holder: BookFriendGiftSaleHolder,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        delegate.onFriendGiftSaleClick(holder.bookGiftSale.text.toString())
    }
}
