/*
 * Places a row of placeables side by side, then places trailing placeables under the selected tab,
 * then passes the tab data to the indicator. The running x offset is kept in dp units in a shared
 * FloatRef.
 */
package androidx.compose.material3

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.util.fastForEachIndexed
import kotlin.jvm.internal.Ref

class ScrollableTabRowPlacementLambda(
    val offsetRef: Ref.FloatRef,
    val initialOffset: Float,
    val leadingPlaceables: ArrayList<Placeable>,
    val trailingPlaceables: ArrayList<Placeable>,
    val indicator: SelectedTabScroller,
    val measureScope: MeasureScope,
    val tabCount: Int,
    val tabPositions: ArrayList<TabPosition>,
    val selectedIndex: Int,
    val containerHeight: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Resets the offset so each placement pass starts from the same point, not where the last
        // pass ended.
        offsetRef.element = initialOffset
        leadingPlaceables.fastForEachIndexed { i, placeable ->
            val x: Int = with(measureScope) { Dp(offsetRef.element).roundToPx() }
            with(scope) { placeable.placeRelative(x, 0) }
            // Advances by the width of tab i, so tabPositions needs at least as many entries as
            // leadingPlaceables. For example, offset 16 plus width 90 gives 106.
            offsetRef.element = (tabPositions[i].width + Dp(offsetRef.element)).value
        }
        trailingPlaceables.fastForEach { placeable ->
            // Centered horizontally within the selected tab's width, aligned to the bottom.
            val x: Int = ((with(measureScope) { tabPositions[selectedIndex].width.roundToPx() } - placeable.width) / 2).coerceAtLeast(0)
            with(scope) { placeable.placeRelative(x, containerHeight - placeable.height) }
        }
        // Called only after every placeable has been placed.
        indicator.a(measureScope, tabCount, tabPositions, selectedIndex)
    }
}
