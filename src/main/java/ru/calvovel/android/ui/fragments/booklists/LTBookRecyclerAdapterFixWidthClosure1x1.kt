/*
 * After layout, sets the width of the root's content child either from the parent width or from a
 * multiple of the horizontal column dimension, then unregisters from the resource view's observer.
 */
package ru.calvovel.android.ui.fragments.booklists

import android.view.View
import android.view.ViewTreeObserver
import ru.calvovel.android.R

class LTBookRecyclerAdapterFixWidthClosure1x1(
    private val rootView: View,
    private val resourceView: View,
    private val adapter: LTBookRecyclerAdapter
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Throws if the root has no R.id.content child.
        val contentView: View = rootView.findViewById<View>(R.id.content)!!
        val columnDimen =
            resourceView.resources.getDimension(R.dimen.book_list_column_width_horizontal).toInt()
        val targetWidth: Int
        // A dimension of -1 selects the parent-based width: the parent's measured width minus the
        // book card margin.
        if (columnDimen == -1) {
            val parent = rootView.parent as View
            targetWidth = parent.measuredWidth - adapter.mContext!!.resources.getDimension(R.dimen.list_view_book_card_margin).toInt()
        } else {
            // E.g. root 950 px, column 300 px gives 3 columns, so width = (300 + 4) * 3 = 912.
            val columns: Int = rootView.measuredWidth / columnDimen
            targetWidth = ((adapter.mContext!!.resources.getDimension(R.dimen.book_list_column_width_horizontal) + 4) * columns).toInt()
        }

        val contentParams = contentView.layoutParams
        contentParams.width = targetWidth
        contentView.layoutParams = contentParams
        contentView.invalidate()
        // Removed from the resource view's observer, so that is where it must have been
        // registered.
        resourceView.viewTreeObserver.removeOnGlobalLayoutListener(this)

    }
}
