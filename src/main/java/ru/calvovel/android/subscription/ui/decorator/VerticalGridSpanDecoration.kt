/*
 * Computes per-item offsets in a vertical grid for the items that a callback selects. For each
 * child, the callback turns its adapter position into a GridSpanDecorationInfo or null; null
 * leaves the zeroed offsets set by super. A group of one item gets the whole outer Rect.
 * Full-width items get outer side margins, plus outer top or bottom only at the group's first or
 * last item. Cells in multi-column rows get outer margins on outside edges and half the inner gap
 * on inner edges, so two neighbours together add up to one full gap.
 */
package ru.calvovel.android.subscription.ui.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class VerticalGridSpanDecoration(
    private val layoutManager: GridLayoutManager,
    private val outsideRectPixels: Rect,
    private val insidePaddingVerticalPixels: Int,
    private val insidePaddingHorizontalPixels: Int,
    private val callback: (Int) -> GridSpanDecorationInfo?,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition = parent.getChildAdapterPosition(view)

        // The second destructured value is localPositionOfSameItems, the item's index within its
        // group.
        callback(itemPosition)?.let { (itemCount, itemPositionInSpan) ->
            if (itemCount == 1) {
                outRect.left = outsideRectPixels.left
                outRect.top = outsideRectPixels.top
                outRect.right = outsideRectPixels.right
                outRect.bottom = outsideRectPixels.bottom
            } else {
                (view.layoutParams as? GridLayoutManager.LayoutParams)?.let { lp ->
                    val horizontalSpanCount = layoutManager.spanCount
                    val horizontalSpanIndex = lp.spanIndex
                    val horizontalSpan = lp.spanSize
                    val isFirstColumn = horizontalSpanIndex == 0
                    // Example: with span count 6, spanIndex 3 and spanSize 3, 3 + 3 = 6, so this
                    // is the last column.
                    val isLastColumn = (horizontalSpanIndex + horizontalSpan) == horizontalSpanCount

                    // A full-width item sits alone in its row, so its vertical place comes from
                    // the group index alone.
                    if (isFirstColumn && isLastColumn) {
                        outRect.left = outsideRectPixels.left
                        outRect.right = outsideRectPixels.right

                        val inFirstRow = itemPositionInSpan == 0
                        val inLastRow = itemPositionInSpan == itemCount - 1
                        when {
                            inFirstRow -> {
                                outRect.top = outsideRectPixels.top
                                // This half gap plus the next item's top half makes one inner gap;
                                // an odd gap loses a pixel, since 25 / 2 = 12 on each side gives
                                // 24.
                                outRect.bottom = insidePaddingVerticalPixels / 2
                            }

                            inLastRow -> {
                                outRect.top = insidePaddingVerticalPixels / 2
                                outRect.bottom = outsideRectPixels.bottom
                            }

                            else -> {
                                outRect.top = insidePaddingVerticalPixels / 2
                                outRect.bottom = insidePaddingVerticalPixels / 2
                            }
                        }
                        // The return exits getItemOffsets, so the column logic below cannot
                        // overwrite the left and right offsets set here.
                        return
                    }

                    val verticalSpanCount = layoutManager.spanCount
                    val verticalSpan = lp.spanSize
                    val verticalSpanIndex = lp.spanIndex
                    val isFirstRow = verticalSpanIndex == 0
                    val isLastRow = (verticalSpanIndex + verticalSpan) == verticalSpanCount

                    // isFirstRow is true for the leftmost cell and isLastRow for the rightmost,
                    // judged by spanIndex against spanCount.
                    if (isFirstRow) {
                        outRect.left = outsideRectPixels.left
                        outRect.right = insidePaddingHorizontalPixels / 2
                    } else if (isLastRow) {
                        outRect.left = insidePaddingHorizontalPixels / 2
                        outRect.right = outsideRectPixels.right
                    } else {
                        outRect.left = insidePaddingHorizontalPixels / 2
                        outRect.right = insidePaddingHorizontalPixels / 2
                    }

                    // Assumes every cell in the group has the same spanSize; on tablets 6 / 3
                    // gives 2 columns.
                    val colsCount = verticalSpanCount / verticalSpan
                    // The first row is taken from the group index alone: with 2 columns, indices 0
                    // and 1 count as the first row.
                    val isFirstElementOfColumn = (itemPositionInSpan >= 0 && itemPositionInSpan < colsCount)
                    // The items on the last row get the outer bottom margin; with an odd count,
                    // e.g. 3 items in 2 columns, only index 2 does.
                    val isLastElementOfColumn = (itemPositionInSpan >= ((itemCount - 1) / colsCount) * colsCount && itemPositionInSpan < itemCount)

                    // A group that fits in one row, such as 2 items in 2 columns, is both first
                    // and last row and gets outer top and bottom margins; with 4 items, the last
                    // row starts at ((4 - 1) / 2) * 2 = 2.
                    when {
                        isFirstElementOfColumn && isLastElementOfColumn -> {
                            outRect.top = outsideRectPixels.top
                            outRect.bottom = outsideRectPixels.bottom
                        }

                        isFirstElementOfColumn -> {
                            outRect.top = outsideRectPixels.top
                            outRect.bottom = insidePaddingVerticalPixels / 2
                        }

                        isLastElementOfColumn -> {
                            outRect.top = insidePaddingVerticalPixels / 2
                            outRect.bottom = outsideRectPixels.bottom
                        }

                        else -> {
                            // Middle rows get half the gap above and below, so stacked rows add up
                            // to insidePaddingVerticalPixels.
                            outRect.top = insidePaddingVerticalPixels / 2
                            outRect.bottom = insidePaddingVerticalPixels / 2
                        }
                    }
                }
            }
        }
    }
}
