package ru.calvovel.android.ui.bookcard.book.adapter.holders.listeners

import android.view.View
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter

/** Routes a click on the book card's button to [BookItemsAdapter.Delegate.onReadClick]. */
class ReadClickListener(private val delegate: BookItemsAdapter.Delegate) : View.OnClickListener {
    override fun onClick(v: View?) {
        delegate.onReadClick()
    }
}
