/*
 * One-shot pre-draw listener that sizes an item view against the measured width of the adapter's
 * RecyclerView before the view is drawn. When the column-width dimension is -1, the view fills the
 * list width less a margin on each side. Otherwise the width is derived from that dimension and
 * the list width, and the leftover becomes the margins. The listener removes itself after one pass
 * and cancels the draw only when it had to change the layout.
 */
package ru.calvovel.search.adapters

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import ru.calvovel.android.booklist.ui.R

class FixWidthPreDrawListener(
    private val view: View,
    private val adapter: SearchResultDelegateAdapter
) : ViewTreeObserver.OnPreDrawListener{
    override fun onPreDraw(): Boolean {
        val columnsCount: Int =
            view.resources.getDimension(R.dimen.book_list_column_width_horizontal).toInt()
        // Example for the -1 case: list width 1000 and side margin 16 give width 1000 - 2*16 = 968
        // and a total margin of 32.
        val (width, margin) =
                if (columnsCount == -1) {
                    val margin: Int =
                        (view.context.resources.getDimension(R.dimen.book_list_item_margin_left_right).toInt())
                    val lm: Int = 2
                    // A RecyclerView that is missing or not yet measured counts as width 0.
                    val width: Int = (adapter.recyclerView?.measuredWidth ?: 0) - lm * margin
                    width to lm * margin
                } else {
                    val columnSizeDenominator = 4
                    val columns: Float =
                        ((adapter.recyclerView?.measuredWidth ?: 0) / columnsCount).toFloat()
                    val width: Int =
                        ((columnSizeDenominator + view.context.resources.getDimension(R.dimen.book_list_column_width_horizontal)) * columns).toInt()
                    width to ((adapter.recyclerView?.measuredWidth ?: 0) - width)
                }
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        // When the width already matches, nothing is changed and the draw goes ahead.
        val correctWidth = width == layoutParams.width
        if (correctWidth) {
            view.viewTreeObserver.removeOnPreDrawListener(this)
            return true
        }
        // The total margin is split evenly between start and end; with an odd total, integer
        // division drops one pixel.
        margin.div(2).also {
            with(layoutParams) {
                marginStart = it
                marginEnd = it
            }
        }
        layoutParams.width = width
        view.layoutParams = layoutParams
        view.requestLayout()
        view.viewTreeObserver.removeOnPreDrawListener(this)
        // Returning false cancels this frame, so the view is drawn after the requested layout.
        return false
    }
}
