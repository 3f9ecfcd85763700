/*
 * Spaces items of a LinearLayoutManager list along its scroll axis only. Neighbours each get half
 * the between-item gap, and the first and last items get headTailSpacing on their outer side.
 */
package ru.calvovel.android.core.ui

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearSpacingItemDecoration(
    private val layoutManager: LinearLayoutManager,
    @Px betweenItemSpacing: Int,
    @Px private val headTailSpacing: Int = 0
) : RecyclerView.ItemDecoration() {
    // Each of two neighbouring items contributes half of the gap between them.
    private val betweenItemHalfSpacing = betweenItemSpacing / 2
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val childMainPosition = parent.getChildAdapterPosition(view)
        if (childMainPosition != RecyclerView.NO_POSITION) {
            // Example: with 3 items and betweenItemSpacing 16, item 0 gets head/8, item 1 gets 8/8
            // and item 2 gets 8/tail. A single item gets headTailSpacing on both sides.
            when (layoutManager.orientation) {
                RecyclerView.HORIZONTAL -> {
                    // The cross-axis sides reuse outRect's current values, so whatever top and
                    // bottom were already in the rect are kept.
                    outRect.set(
                        if (childMainPosition == 0) headTailSpacing else betweenItemHalfSpacing,
                        outRect.top,
                        if (childMainPosition == state.itemCount - 1) headTailSpacing else betweenItemHalfSpacing,
                        outRect.bottom
                    )
                }
                RecyclerView.VERTICAL -> {
                    // The vertical case keeps the current left and right and sets only top and
                    // bottom.
                    outRect.set(
                        outRect.left,
                        if (childMainPosition == 0) headTailSpacing else betweenItemHalfSpacing,
                        outRect.right,
                        if (childMainPosition == state.itemCount - 1) headTailSpacing else betweenItemHalfSpacing
                    )
                }
            }
        }
    }
}
