/*
 * Once the watched view has been laid out, trims a four-book banner to a whole number of book
 * columns, then detaches itself from the watched view's tree observer, so it runs once.
 */
package ru.calvovel.android.ui.fragments.booklists

import android.view.View
import android.view.ViewTreeObserver
import ru.calvovel.android.R
import ru.calvovel.android.ui.views.FourBookBanner

class LTBookRecyclerAdapterFixFourBookOfferWidthClosure(
    private val banner: View,
    private val adapter: LTBookRecyclerAdapter,
    private val watchedView: View
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val viewWidth = banner.getMeasuredWidth()
        val context = adapter.mContext
        // Measured width over the column dimension, truncated; e.g. 1000 px over 300 px gives 3
        // columns and a width of (300 + 4) * 3 = 912.
        val columns =
            (viewWidth / context!!.resources.getDimension(R.dimen.book_list_column_width)).toInt()
        // With one column or none the banner keeps its width.
        if (columns > 1) {
            val width =
                ((context.resources.getDimension(R.dimen.book_list_column_width) + 4) * columns).toInt()
            (banner as FourBookBanner).setWidth(width)
        }
        watchedView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
