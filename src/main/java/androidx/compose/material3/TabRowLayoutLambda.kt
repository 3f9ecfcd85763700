/*
 * Places a tab row during layout: the tabs go side by side from startOffset, and their positions
 * are recorded in dp. Then the divider is subcomposed, measured and placed, followed by the
 * indicator, which receives the finished position list. The divider and indicator are composed
 * inside this placement block, so they are built after the tabs are placed. The final call hands
 * the same positions and the selected index to indicatorPlacer.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import app.di.typed

class TabRowLayoutLambda(
    val startOffset: Int,
    val tabPlaceables: ArrayList<Placeable>,
    val measureScope: SubcomposeMeasureScope,
    val dividerContent: (Composer, Int) -> Unit,
    val indicatorPlacer: SelectedTabScroller,
    val selectedTabIndex: Int,
    val tabWidths: ArrayList<Dp>,
    val constraints: Constraints,
    val dividerSize: Int,
    val containerHeight: Int,
    val indicatorContent: (List<TabPosition>, Composer, Int) -> Unit
) : (Placeable.PlacementScope) -> Unit {
    override operator fun invoke(p1: Placeable.PlacementScope) {
        // Tabs are placed side by side, starting at startOffset.
        val tabPositions = ArrayList<TabPosition>()
        // left accumulates tab widths: with startOffset 16 and widths 90 and 120, the tabs sit at
        // 16 and 106, and left ends at 226.
        var left = startOffset
        for (index in tabPlaceables.indices) {
            val tabPlaceable = tabPlaceables[index]
            with(p1) { tabPlaceable.placeRelative(left, 0) }
            // contentWidth is read from tabWidths at the same index, so tabWidths needs at least
            // as many entries as tabPlaceables or get throws.
            tabPositions.add(
                TabPosition(
                    left = with(measureScope) { left.toDp() },
                    width = with(measureScope) { tabPlaceable.width.toDp() },
                    contentWidth = tabWidths.get(index)
                )
            )
            left += tabPlaceable.width
        }
        val dividerPlaceables = measureScope.subcompose(
            slotId = tabSlot("Divider"),
            content = dividerContent.typed()
        )
        for (dividerPlaceable in dividerPlaceables) {
            // The width is pinned to dividerSize, the minimum height is 0, and the maximum height
            // comes from the row's constraints.
            val placeable = dividerPlaceable.measure(
                constraints = constraints.copy(
                    minWidth = dividerSize,
                    maxWidth = dividerSize,
                    minHeight = 0
                )
            )
            // Bottom-aligned: with containerHeight 48 and a 1 px divider, y is 47.
            with(p1) { placeable.placeRelative(0, containerHeight - placeable.height) }
        }
        // The content captures tabPositions, so this must run after the tab loop has filled the
        // list.
        val indicatorPlaceables = measureScope.subcompose(
            slotId = tabSlot("Indicator"),
            content = composableLambdaInstance(
                key = 2125766411,
                tracked = true,
                block = TabRowIndicatorSlotContent(indicatorContent, tabPositions)
            ).typed()
        )
        for (indicatorPlaceable in indicatorPlaceables) {
            // Each indicator is forced to dividerSize by containerHeight and placed at the origin.
            val placeable = indicatorPlaceable.measure(
                constraints = Constraints.fixed(
                    width = dividerSize,
                    height = containerHeight
                )
            )
            with(p1) { placeable.placeRelative(0, 0) }
        }
        indicatorPlacer.a(measureScope, startOffset, tabPositions, selectedTabIndex)
    }
}

// The library's private TabSlots slot ids (TabRow.kt), read from the enum class.
private fun tabSlot(name: String): Any = Class.forName("androidx.compose.material3.TabSlots").getField(name).get(null)!!

// The indicator slot's content: the tab row's indicator called with the finished tab positions.
private class TabRowIndicatorSlotContent(
    @JvmField val a: (List<TabPosition>, Composer, Int) -> Unit,
    @JvmField val b: List<TabPosition>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed are exactly 2 and the composer reports skipping, the
        // body is skipped. Otherwise the indicator runs with the stored positions and a changed
        // flag of 0.
        if (changed and 3 == 2 && composer.skipping) composer.skipToGroupEnd() else a(b, composer, 0)
    }
}
