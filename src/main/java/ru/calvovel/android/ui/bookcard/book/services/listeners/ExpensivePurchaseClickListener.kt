package ru.calvovel.android.ui.bookcard.book.services.listeners

import android.view.View
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.services.PriorityBookItemServiceImpl

/**
 * An expensive book: the sticky button offers the subscription instead of the purchase.
 */
class ExpensivePurchaseClickListener(
    private val service: PriorityBookItemServiceImpl,
    private val delegate: BookItemsAdapter.StickyButtonDelegate
) : View.OnClickListener {
    override fun onClick(v: View?) {
        delegate.onGetByBelverexClickWithoutAnalytics()
    }
}
