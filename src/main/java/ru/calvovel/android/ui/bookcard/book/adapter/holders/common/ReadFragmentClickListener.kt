package ru.calvovel.android.ui.bookcard.book.adapter.holders.common

import android.view.View
import ru.calvovel.android.ui.bookcard.book.adapter.BookItemsAdapter

/** Routes a click on the read fragment button of [holder] to [BookItemsAdapter.Delegate.onReadFragmentClick]. */
class ReadFragmentClickListener(
    private val holder: BookReadFragmentPostponeHolder,
    private val delegate: BookItemsAdapter.Delegate,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        delegate.onReadFragmentClick()
    }
}
