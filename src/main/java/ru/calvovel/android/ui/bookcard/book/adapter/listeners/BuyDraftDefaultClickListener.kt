package ru.calvovel.android.ui.bookcard.book.adapter.listeners

import android.view.View
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemHolder

/** Routes a click to [BookItemsAdapter.Delegate.onBuyClick] with the type of the holder's current item. */
class BuyDraftDefaultClickListener(
    private val delegate: BookItemsAdapter.Delegate,
    private val holder: BookItemHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        delegate.onBuyClick(holder.item.type)
    }
}
