package ru.calvovel.android.ui.bookcard.book.services.listeners

import android.view.View
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem
import ru.calvovel.android.ui.bookcard.book.services.PriorityBookItemServiceImpl

/**
 * The book is covered by the active subscription: the sticky button takes it by subscription.
 */
class SubscriptionPurchaseClickListener(
    private val list: List<BookItem>,
    private val service: PriorityBookItemServiceImpl,
    private val delegate: BookItemsAdapter.StickyButtonDelegate
) : View.OnClickListener {
    override fun onClick(v: View?) {
        delegate.onGetByBelverexClickWithoutAnalytics()
    }
}
