package ru.calvovel.android.ui.bookcard.book.services.listeners

import android.view.View
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItem

class PayByClickClickListener(
    private val delegate: BookItemsAdapter.Delegate,
    private val item: BookItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        delegate.onMegafonPayByClickButtonClick(item.type)
    }
}
