package ru.calvovel.android.ui.bookcard.book.services.listeners

import android.view.View
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter

class DomainSubscriptionClickListener(private val delegate: BookItemsAdapter.Delegate) : View.OnClickListener {
    override fun onClick(v: View?) {
        delegate.onReadListenByDomainSubscription()
    }
}
