package ru.calvovel.android.ui.bookcard.book.services.listeners

import android.view.View
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.PurchaseBookItem
import ru.calvovel.android.ui.bookcard.book.services.PriorityBookItemServiceImpl

/**
 * The sticky button buys through the first purchase item of the list.
 */
class PurchaseClickListener(
    private val list: List<BookItem>,
    private val service: PriorityBookItemServiceImpl,
    private val delegate: BookItemsAdapter.StickyButtonDelegate
) : View.OnClickListener {
    override fun onClick(v: View?) {
        list.firstOrNull { it is PurchaseBookItem }?.let { delegate.onBuyClickWithoutAnalytics(it.type) }
    }
}
