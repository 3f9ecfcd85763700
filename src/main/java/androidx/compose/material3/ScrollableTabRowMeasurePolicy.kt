/*
 * Lays out a scrollable tab row from two content slots: tabs come first and the selected-tab
 * content comes second. Every tab is measured at the tallest tab's intrinsic height and at least
 * width b. Tab positions build up left to right from the start padding a, and are stored in c
 * before the second slot is sized to the content width of tab d. Placement is handed to
 * ScrollableTabRowPlacementLambda, which gets the shared left Ref, the placeables, the positions
 * and e.
 */
package androidx.compose.material3

import androidx.collection.MutableIntList
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastFold
import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.util.fastMap
import kotlin.jvm.internal.Ref

internal class ScrollableTabRowMeasurePolicy(
    val a: Dp,
    val b: Dp,
    val c: TabPositionsHolder, // the library's ScrollableTabRowImpl scope object
    val d: Int,
    val e: SelectedTabScroller
) : MultiContentMeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<List<Measurable>>,
        constraints: Constraints
    ): MeasureResult {
        val tabMeasurables = measurables[0]
        val dividerMeasurables = measurables[1]
        val startPaddingPx = a.roundToPx()
        val tabsCount = tabMeasurables.size
        // An empty tab list folds to a height of 0.
        val tabRowHeight =
            tabMeasurables.fastFold(0) { max, curr ->
                maxOf(max, curr.maxIntrinsicHeight(Constraints.Infinity))
            }
        // The layout width starts with the padding on both sides and grows by each tab's width.
        var remainingRequiredWidth = startPaddingPx * 2

        val tabConstraints =
            constraints.copy(
                minWidth = b.roundToPx(),
                minHeight = tabRowHeight,
                maxHeight = tabRowHeight
            )
        // Left edge of the next tab, shared with the placement block.
        val left = Ref.FloatRef()
        // The Ref holds dp values, not pixels, because TabPosition offsets are in Dp.
        left.element = a.value
        val tabPlaceables = tabMeasurables.fastMap { it.measure(tabConstraints) }
        val tabContentWidths = MutableIntList()
        tabMeasurables.fastForEach { tabContentWidths.add(it.maxIntrinsicWidth(Int.MAX_VALUE)) }

        // Locate the tab positions described by their contents.
        val tabPositions = List(tabsCount) { tabIndex ->
            val tabWidth = maxOf(b, tabPlaceables[tabIndex].width.toDp())
            remainingRequiredWidth += tabWidth.roundToPx()
            // If a tab's intrinsic content is 40dp and HorizontalTextPadding were 16dp, 40 − 32 =
            // 8dp, so the 24dp floor applies.
            val contentWidth = maxOf(
                tabContentWidths[tabIndex].toDp() - HorizontalTextPadding * 2,
                24.dp
            )
            TabPosition(Dp(left.element), tabWidth, contentWidth).also {
                left.element += tabWidth.value
            }
        }
        c.setTabPositions(tabPositions)
        val dividerPlaceables = dividerMeasurables.fastMap {
            // The width cap comes from tabPositions[d], so d must be a valid tab index; with no
            // tabs, any item in the second slot fails here.
            it.measure(
                constraints.copy(
                    minWidth = 0,
                    maxWidth = tabPositions[d].contentWidth.roundToPx(),
                    minHeight = 0,
                    maxHeight = tabRowHeight
                )
            )
        }

        // The width is both paddings plus each rounded tab width: with 52px padding and tabs of
        // 90px and 120px, the row is 52*2 + 90 + 120 = 314px.
        return layout(remainingRequiredWidth, tabRowHeight, placementBlock = ScrollableTabRowPlacementLambda(left, a.value, ArrayList(tabPlaceables), ArrayList(dividerPlaceables), e, this@measure, startPaddingPx, ArrayList(tabPositions), d, tabRowHeight))
    }
}
