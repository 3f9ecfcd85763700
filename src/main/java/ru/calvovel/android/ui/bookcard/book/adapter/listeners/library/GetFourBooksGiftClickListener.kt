package ru.calvovel.android.ui.bookcard.book.adapter.listeners.library

import android.view.View
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemHolder

/** Routes a click to [BookItemsAdapter.Delegate.onGetFourBooksGiftClick] with the type of the holder's current item. */
class GetFourBooksGiftClickListener(
    private val delegate: BookItemsAdapter.Delegate,
    private val holder: BookItemHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        delegate.onGetFourBooksGiftClick(holder.item.type)
    }
}
