package ru.calvovel.android.ui.bookcard.book.services.listeners

import android.view.View
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem

/**
 * A collection gift or a four-books gift, as the two flags say.
 */
class GiftClickListener(
    private val isCollectionGift: Boolean,
    private val delegate: BookItemsAdapter.Delegate,
    private val item: BookItem,
    private val isFourBooksGift: Boolean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (isCollectionGift) {
            delegate.onGetCollectionBookClick(item.type)
        } else if (isFourBooksGift) {
            delegate.onGetFourBooksGiftClick(item.type)
        }
    }
}
