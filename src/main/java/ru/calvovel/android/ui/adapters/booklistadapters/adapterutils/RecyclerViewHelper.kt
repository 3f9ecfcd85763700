/*
 * Sets up book and sequence list RecyclerViews: item spacing decorations, column width for the
 * autofit grid, full-row spans for header and footer positions, and item prefetch with an optional
 * shared view pool. Each function works on the view's current layout manager and adapter, so it
 * should run after those are assigned.
 */
package ru.calvovel.android.ui.adapters.booklistadapters.adapterutils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.audio.R
import ru.calvovel.android.ui.views.CenteredMarginItemDecorator
import ru.calvovel.android.commons.views.CustomViewAdapter
import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView
import ru.calvovel.android.ui.views.TopBottomMarginRecyclerDecorator
import ru.calvovel.android.utils.UiUtils
import ru.calvovel.android.utils.Utils

object RecyclerViewHelper {

    fun configBookViewHoldersSize(recyclerView: RecyclerView) {
        if (recyclerView !is AutofitRecyclerView) return

        val spaceValue = UiUtils.dpToPx(2f)
        // Decorations are removed from the last index down so the indices still to be removed stay
        // valid, and clearing first keeps repeated calls from stacking margins.
        for (i in recyclerView.itemDecorationCount - 1 downTo 0) {
            recyclerView.removeItemDecorationAt(i)
        }

        //Add custom vertical and horizontal list spacing per item
        recyclerView.addItemDecoration(TopBottomMarginRecyclerDecorator(4, 4))
        recyclerView.addItemDecoration(
            CenteredMarginItemDecorator(
                spaceValue, spaceValue,
                spaceValue, spaceValue,
            ),
        )

        val displayMetrics = recyclerView.resources.displayMetrics
        val columnWidth = recyclerView.context.resources
            .getDimension(R.dimen.book_list_column_width_horizontal).toInt()

        // A column-width dimension that resolves to -1 gives each column the full display width
        // instead of a fixed value.
        if (columnWidth == -1) {
            recyclerView.columnWidth = displayMetrics.widthPixels
        } else {
            recyclerView.columnWidth = columnWidth
        }
        recyclerView.setCountColumn(0)
        recyclerView.invalidate()
    }

    fun configRecyclerViewLayoutManager(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val viewAdapter = recyclerView.adapter
                    // Header and footer positions span the whole row: with spanCount 3 a header
                    // returns 3 and each regular item returns 1. The adapter is read on every
                    // call, so a later adapter change is respected.
                    return if (viewAdapter is CustomViewAdapter &&
                        (viewAdapter.isHeader(position) || viewAdapter.isFooter(position))
                    ) {
                        layoutManager.spanCount
                    } else 1
                }
            }
        }
    }

    fun configRecyclerViewPool(recyclerView: RecyclerView, recycledViewPool: RecyclerView.RecycledViewPool? = null) {
        recycledViewPool?.let { recyclerView.setRecycledViewPool(it) }
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            recyclerView.layoutManager!!.isItemPrefetchEnabled = true
            // Tablets ask for 30 initially prefetched items, other devices 15.
            layoutManager.initialPrefetchItemCount = if (Utils.isTablet(recyclerView.context)) 30 else 15

            //Next line is crucial to implement pool RecycledViews
            recycledViewPool?.let {
                // Only when a shared pool is passed are children recycled into it on detach, so
                // other lists using the same pool can reuse them.
                layoutManager.recycleChildrenOnDetach = true
            }
        }
    }

    fun configSequenceViewHoldersSize(recyclerView: RecyclerView) {
        val spaceValue = UiUtils.dpToPx(2f)
        recyclerView.addItemDecoration(
            CenteredMarginItemDecorator(
                spaceValue, spaceValue,
                spaceValue, spaceValue,
            ),
        )
        val displayMetrics = recyclerView.resources.displayMetrics
        // This function requires an AutofitRecyclerView, because any other type fails this cast
        // with ClassCastException; columns here always use the full display width.
        recyclerView as AutofitRecyclerView
        recyclerView.columnWidth = displayMetrics.widthPixels
        recyclerView.setCountColumn(0)
        recyclerView.invalidate()
    }
}
