package ru.calvovel.android.ui.bookcard.book.adapter.holders.paybyclick

import android.view.View
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.BookItemType

/** Routes a click on the pay-by-click button to [BookItemsAdapter.Delegate.onMegafonPayByClickButtonClick]. */
class MegafonPayByClickClickListener(private val delegate: BookItemsAdapter.Delegate) : View.OnClickListener {
    override fun onClick(v: View?) {
        delegate.onMegafonPayByClickButtonClick(BookItemType.MEGAFON_PAY_BY_CLICK)
    }
}
