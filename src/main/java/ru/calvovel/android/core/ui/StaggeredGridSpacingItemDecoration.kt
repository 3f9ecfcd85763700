/*
 * Applies the same half-gap and edge-spacing scheme to a StaggeredGridLayoutManager, to every item
 * with no view-type filter. The span comes from the layout params the manager assigned. The row is
 * estimated by dividing the adapter position by the span count.
 */
package ru.calvovel.android.core.ui

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class StaggeredGridSpacingItemDecoration(
    private val layoutManager: StaggeredGridLayoutManager,
    @Px inRowSpacing: Int,
    @Px betweenRowSpacing: Int,
    @Px private val headTailSpacing: Int = 0,
    @Px private val outRowSpacing: Int = 0
) : RecyclerView.ItemDecoration() {
    // Each of two neighbouring items contributes half of the gap between them.
    private val inRowHalfSpacing = inRowSpacing / 2
    private val betweenRowHalfSpacing = betweenRowSpacing / 2
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val childMainPosition = parent.getChildAdapterPosition(view)
        if (childMainPosition != RecyclerView.NO_POSITION) {
            val spanCount = layoutManager.spanCount
            val orientation = layoutManager.orientation
            // The cast requires StaggeredGridLayoutManager layout params on each child. spanIndex
            // is the column the manager placed the item in.
            val spanIndex = (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
            // The last row is the row of the final item, so the end gets the head/tail spacing
            // also when itemCount divides evenly.
            val maxRow = (state.itemCount - 1) / spanCount
            // Staggered items go into whichever span the manager picks, so position / spanCount
            // may not match the item's visual row. Head and tail spacing follow this positional
            // estimate: with 6 items in 3 spans, positions 0–2 get head spacing and 3–5 get tail
            // spacing. With 7 items, only position 6 gets tail spacing.
            val childRow = childMainPosition / spanCount
            when (orientation) {
                RecyclerView.HORIZONTAL -> {
                    // When horizontal, row edges are left/right and span edges are top/bottom.
                    outRect.set(
                        if (childRow == 0) headTailSpacing else betweenRowHalfSpacing,
                        if (spanIndex == 0) outRowSpacing else inRowHalfSpacing,
                        if (childRow == maxRow) headTailSpacing else betweenRowHalfSpacing,
                        if (spanIndex == spanCount - 1) outRowSpacing else inRowHalfSpacing
                    )
                }
                RecyclerView.VERTICAL -> {
                    // When vertical, span edges are left/right and row edges are top/bottom.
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
