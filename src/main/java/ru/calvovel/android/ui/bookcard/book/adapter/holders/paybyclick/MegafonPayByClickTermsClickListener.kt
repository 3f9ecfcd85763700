package ru.calvovel.android.ui.bookcard.book.adapter.holders.paybyclick

import android.view.View
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter

/** Routes a click on the book card's button to [BookItemsAdapter.Delegate.onMegafonPayByClickTermsClick]. */
class MegafonPayByClickTermsClickListener(private val delegate: BookItemsAdapter.Delegate) : View.OnClickListener {
    override fun onClick(v: View?) {
        delegate.onMegafonPayByClickTermsClick()
    }
}
