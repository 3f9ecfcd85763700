/*
 * After the watched view's layout pass, fits a selection view to a whole number of book columns
 * when it spans at most three, then removes itself from the watched view's observer so it fires
 * once.
 */
package ru.calvovel.android.ui.fragments.booklists

import android.view.View
import android.view.ViewTreeObserver
import ru.calvovel.android.R
import ru.calvovel.android.ui.views.SelectionView

class LTBookRecyclerAdapterFixSelectionsWidthClosure(
    private val selectionView: View,
    private val adapter: LTBookRecyclerAdapter,
    private val watchedView: View
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val viewWidth = selectionView.measuredWidth
        val context = adapter.mContext
        // Truncated division; e.g. 700 px over 300 px gives 2, so width = (300 + 4) * 2 = 608.
        val columns =
            (viewWidth / context!!.resources.getDimension(R.dimen.book_list_column_width)).toInt()
        // Zero columns also passes this check and yields width 0; four or more leave the view
        // unchanged.
        if (columns <= 3) {
            val width =
                ((context.resources.getDimension(R.dimen.book_list_column_width) + 4) * columns).toInt()
            (selectionView as SelectionView).setWidth(width)
        }
        watchedView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
