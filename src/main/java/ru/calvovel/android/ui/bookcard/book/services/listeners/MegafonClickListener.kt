package ru.calvovel.android.ui.bookcard.book.services.listeners

import android.view.View
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter

/**
 * The second action of the pay-by-click button: its terms.
 */
class MegafonClickListener(private val delegate: BookItemsAdapter.Delegate) : View.OnClickListener {
    override fun onClick(v: View?) {
        delegate.onMegafonPayByClickTermsClick()
    }
}
