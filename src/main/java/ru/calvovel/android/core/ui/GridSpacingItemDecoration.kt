/*
 * Adds spacing around GridLayoutManager items whose view type is in the supported list and leaves
 * other items untouched. Neighbours split each inner gap in half. The outer columns get
 * outRowSpacing, and the first and last rows get headTailSpacing. Row and span are worked out per
 * item from its adapter position and layout params, then placed on left/top/right/bottom according
 * to the manager's orientation.
 */
package ru.calvovel.android.core.ui

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val layoutManager: GridLayoutManager,
    @Px inRowSpacing: Int,
    @Px betweenRowSpacing: Int,
    @Px private val headTailSpacing: Int = 0,
    @Px private val outRowSpacing: Int = 0,
    private val supportedViewItemType: List<Int>
) : RecyclerView.ItemDecoration() {
    // Each of two neighbouring items contributes half of the gap between them.
    private val inRowHalfSpacing = inRowSpacing / 2
    /**
     * Integer division drops odd pixels: a betweenRowSpacing of 9 gives 4 per side, so the gap is
     * 8.
     */
    private val betweenRowHalfSpacing = betweenRowSpacing / 2
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val childMainPosition = parent.getChildAdapterPosition(view)
        if (childMainPosition != RecyclerView.NO_POSITION) {
            val viewType = parent.adapter?.getItemViewType(childMainPosition)
            // viewType is null when no adapter is attached; contains(null) is then false and no
            // offsets are set.
            if (supportedViewItemType.contains(viewType)) {
                val spanCount = layoutManager.spanCount
                val orientation = layoutManager.orientation
                // The cast requires GridLayoutManager layout params on the child; any other params
                // type throws ClassCastException.
                val spanIndex = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex
                // maxRow is the index of the last row; with 6 items in 3 spans it is 1.
                val maxRow = (state.itemCount - 1) / spanCount
                // The row assumes each item fills one span. For example, position 7 with 3 spans
                // is row 2.
                val childRow = childMainPosition / spanCount
                when (orientation) {
                    RecyclerView.HORIZONTAL -> {
                        // When horizontal, rows run left to right, so row edges become left/right
                        // and span edges become top/bottom.
                        outRect.set(
                            if (childRow == 0) headTailSpacing else betweenRowHalfSpacing,
                            if (spanIndex == 0) outRowSpacing else inRowHalfSpacing,
                            if (childRow == maxRow) headTailSpacing else betweenRowHalfSpacing,
                            if (spanIndex == spanCount - 1) outRowSpacing else inRowHalfSpacing
                        )
                    }
                    // When vertical, spans run across, so span edges are left/right and row edges
                    // are top/bottom.
                    RecyclerView.VERTICAL -> {
                        outRect.set(
                            if (spanIndex == 0) outRowSpacing else inRowHalfSpacing,
                            if (childRow == 0) headTailSpacing else betweenRowHalfSpacing,
                            if (spanIndex == spanCount - 1) outRowSpacing else inRowHalfSpacing,
                            if (childRow == maxRow) headTailSpacing else betweenRowHalfSpacing
                        )
                    }
                }
            }
        }
    }
}
