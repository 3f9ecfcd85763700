/*
 * Measures every item once and chooses one of three layouts by how well the items fit the viewport
 * width. If everything fits, it uses one row. If not, it fills a first row greedily and puts the
 * rest in a second row, provided that remainder fits. Failing that, it splits the items into two
 * halves by count, which may be wider than the viewport and relies on the horizontal scroll. Each
 * branch reports its size to layout and hands the placeables to SingleRowPlacement,
 * EvenTwoRowPlacement or UnevenTwoRowPlacement. Row heights come from the tallest item in each
 * row.
 */
package ru.calvovel.android.design.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

class AdaptiveHorizontalGridMeasure(
    private val horizontalSpacing: Dp,
    private val verticalSpacing: Dp,
    private val contentPadding: PaddingValues,
    private val layoutDirection: LayoutDirection,
    private val maxWidth: Int,
    private val itemCount: Int,
    private val itemContent: @Composable (Int) -> Unit
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {

    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult = with(scope) {
        val horizontalSpacingPx = horizontalSpacing.roundToPx()
        val verticalSpacingPx = verticalSpacing.roundToPx()
        val startPadding = contentPadding.calculateStartPadding(layoutDirection).roundToPx()
        val endPadding = contentPadding.calculateEndPadding(layoutDirection).roundToPx()
        val topPadding = contentPadding.calculateTopPadding().roundToPx()
        val bottomPadding = contentPadding.calculateBottomPadding().roundToPx()

        val horizontalPaddingTotal = startPadding + endPadding
        val verticalPaddingTotal = topPadding + bottomPadding
        // Width left for items once start and end padding are taken from the viewport width. It is
        // kept at zero or above, so with padding wider than the viewport only zero-width items can
        // fit.
        val availableWidth = (maxWidth - horizontalPaddingTotal).coerceAtLeast(0)

        val itemMeasurements = List(itemCount) { index ->
            val subcompose = subcompose(slotId = index) {
                itemContent(index)
            }
            val measurable = subcompose.first()
            // Minimums are dropped so each item takes its own size. The max width here comes from
            // the scroll and is unbounded, so no item is squeezed to the viewport.
            measurable.measure(
                constraints.copy(
                    minWidth = 0,
                    minHeight = 0
                )
            )
        }

        // With no items the layout is just the padding: 16 start, 16 end, 8 top and 8 bottom give
        // a 32 by 16 layout.
        if (itemMeasurements.isEmpty()) {
            return layout(
                width = horizontalPaddingTotal,
                height = verticalPaddingTotal
            ) { }
        }

        // Spacing is counted only between items: widths 100, 100, 100 and 80 with 10 px spacing
        // give 380 + 3 × 10 = 410.
        val singleRowWidth = itemMeasurements.sumOf { it.width } + horizontalSpacingPx * (itemCount - 1)

        // With 300 px available, that 410 does not fit, so the code moves on to the two-row
        // attempts.
        if (singleRowWidth <= availableWidth) {
            val singleRowHeight = itemMeasurements.maxOf { it.height }
            return layout(
                width = singleRowWidth + horizontalPaddingTotal,
                height = singleRowHeight + verticalPaddingTotal
            ) {
                val placementFunction = SingleRowPlacement(
                    startPadding = startPadding,
                    placeables = itemMeasurements,
                    topPadding = topPadding,
                    horizontalSpacingPx = horizontalSpacingPx
                )
                placementFunction(this)
            }
        }

        // Fill the first row greedily; firstRowEndIndex is the first item that no longer fits, or -1 if all fit.
        var firstRowEndIndex = -1
        var currentWidth = 0
        for (i in itemMeasurements.indices) {
            val measurable = itemMeasurements[i]
            // The first item in the row adds no spacing before it. In the example the row grows to
            // 100, then 210, then 320, which exceeds 300, so firstRowEndIndex is 2 and
            // currentWidth stays 210.
            val newWidth = if (currentWidth == 0) {
                measurable.width
            } else {
                currentWidth + horizontalSpacingPx + measurable.width
            }
            if (newWidth <= availableWidth) {
                currentWidth = newWidth
            } else {
                firstRowEndIndex = i
                break
            }
        }

        // The second row holds every remaining item, summed the same way: 100 + 80 + 10 = 190 in
        // the example.
        val secondRowWidth = if (firstRowEndIndex != -1) {
            var width = 0
            for (i in firstRowEndIndex until itemCount) {
                val measurable = itemMeasurements[i]
                width += measurable.width
            }
            width + horizontalSpacingPx * (itemCount - firstRowEndIndex - 1)
        } else {
            // With no break index there is nothing to put in a second row, and this value makes
            // the check below fail.
            Int.MAX_VALUE
        }

        // 190 fits in 300, so the example ends here: the width is max(210, 190) plus padding, and
        // the height is both rows' tallest items plus the vertical spacing. If the first item
        // alone is too wide, the break index is 0 and the second row holds every item, which
        // already failed the single-row check.
        if (firstRowEndIndex != -1 && secondRowWidth <= availableWidth) {
            val firstRow = itemMeasurements.subList(0, firstRowEndIndex)
            val secondRow = itemMeasurements.subList(firstRowEndIndex, itemCount)
            val firstRowMaxHeight = firstRow.maxOfOrNull { measurable -> measurable.height } ?: 0
            val secondRowMaxHeight = secondRow.maxOfOrNull { measurable -> measurable.height } ?: 0

            val totalWidth = maxOf(currentWidth, secondRowWidth) + horizontalPaddingTotal
            val totalHeight = firstRowMaxHeight + verticalSpacingPx + secondRowMaxHeight + verticalPaddingTotal

            return layout(
                width = totalWidth,
                height = totalHeight
            ) {
                val placementFunction = EvenTwoRowPlacement(
                    startPadding = startPadding,
                    firstRow = firstRow,
                    secondRow = secondRow,
                    topPadding = topPadding,
                    horizontalSpacingPx = horizontalSpacingPx,
                    firstRowMaxHeight = firstRowMaxHeight,
                    verticalSpacingPx = verticalSpacingPx
                )
                placementFunction(this)
            }
        }

        // Otherwise split the items into two halves, the first row taking the larger one.
        val firstRowEndIndexUneven = kotlin.math.ceil(itemCount.toDouble() / 2).toInt()
        // For 5 items the ceiling of 2.5 puts 3 in the first row and 2 in the second. For 1 item
        // the second row is empty, which is why the width and height lines below guard against a
        // size of zero.
        val unevenFirstRow = itemMeasurements.subList(0, firstRowEndIndexUneven)
        val unevenSecondRow = itemMeasurements.subList(firstRowEndIndexUneven, itemCount)
        val unevenFirstRowWidth = unevenFirstRow.sumOf { it.width } + horizontalSpacingPx * (unevenFirstRow.size - 1).coerceAtLeast(0)
        val unevenSecondRowWidth = unevenSecondRow.sumOf { it.width } + horizontalSpacingPx * (unevenSecondRow.size - 1).coerceAtLeast(0)
        // The wider half sets the layout width, and nothing here keeps it within availableWidth,
        // so content past the viewport is reached by scrolling.
        val unevenRowWidth = maxOf(unevenFirstRowWidth, unevenSecondRowWidth)
        val unevenFirstRowMaxHeight = unevenFirstRow.maxOfOrNull { it.height } ?: 0
        val unevenSecondRowMaxHeight = unevenSecondRow.maxOfOrNull { it.height } ?: 0

        val unevenTotalWidth = unevenRowWidth + horizontalPaddingTotal
        val unevenTotalHeight = unevenFirstRowMaxHeight + verticalSpacingPx + unevenSecondRowMaxHeight + verticalPaddingTotal

        return layout(
            width = unevenTotalWidth,
            height = unevenTotalHeight
        ) {
            val placementFunction = UnevenTwoRowPlacement(
                startPadding = startPadding,
                firstRow = unevenFirstRow,
                secondRow = unevenSecondRow,
                topPadding = topPadding,
                horizontalSpacingPx = horizontalSpacingPx,
                firstRowMaxHeight = unevenFirstRowMaxHeight,
                verticalSpacingPx = verticalSpacingPx
            )
            placementFunction(this)
        }
    }
}
