/*
 * Places a fixed tab row's content once its size is known. Tabs are laid side by side at equal
 * width. The divider is subcomposed and pinned to the bottom edge, and the indicator is
 * subcomposed over the whole row. Slot ids are read reflectively from the library's TabSlots enum.
 * The indicator content calls the given lambda with selectedDiff.
 */
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

class TabRowPlacement(
    val tabPlaceables: ArrayList<Placeable>,
    val subcomposeMeasureScope: SubcomposeMeasureScope,
    val divider: @Composable () -> Unit,
    val tabWidth: Int,
    val constraints: Constraints,
    val layoutHeight: Int,
    val indicator: Function3<*, *, *, *>,
    val selectedDiff: ArrayList<*>,
    val layoutWidth: Int
): Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(p0: Placeable.PlacementScope) {
        val layout = p0
        val tabRowConstant = Class.forName("androidx.compose.material.TabRowKt")
        // Tab i starts at x = i * tabWidth. With tabWidth 120, the tab at index 2 sits at x 240.
        // placeRelative mirrors these positions in right-to-left layouts.
        tabPlaceables.forEachIndexed { index, placeable ->
            with(layout) { placeable.placeRelative(index * tabWidth, 0) }
        }
        subcomposeMeasureScope.subcompose(
            tabSlot("Divider"),
            divider
        ).forEach {
            // Setting minHeight to 0 lets the divider keep its own height instead of stretching to
            // the row's. Its bottom then meets the row's bottom: in a row 48 high, a divider 1
            // high lands at y 47.
            val placeable = it.measure(constraints.copy(minHeight = 0))
            with(layout) {
                placeable.placeRelative(
                    0,
                    layoutHeight - placeable.height
                )
            }
        }
        subcomposeMeasureScope.subcompose(
            tabSlot("Indicator"),
            composableLambdaInstance(
                -220665376,
                true,
                TabRowIndicatorSlotContent(selectedDiff, 1, indicator)
            ) as @Composable () -> Unit
        ).forEach {
            // The indicator is measured at the full size of the row
            val placeable = it.measure(Constraints.fixed(layoutWidth, layoutHeight))
            with(layout) { placeable.placeRelative(0, 0) }
        }
    }
}

// The library's private TabSlots slot ids (material TabRow.kt), read from the enum class.
private fun tabSlot(name: String): Any = Class.forName("androidx.compose.material.TabSlots").getField(name).get(null)!!

// The indicator slot's content: the tab row's indicator called with the tab positions.
private class TabRowIndicatorSlotContent(
    @JvmField val a: List<*>,
    @JvmField val kind: Int,
    @JvmField val b: Function3<*, *, *, *>,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two change bits equal 2 (nothing changed) and the composer may skip, the
        // group is skipped. Otherwise the indicator lambda runs with `a` and a zero changed mask.
        if (changed and 3 == 2 && composer.skipping) composer.skipToGroupEnd()
        else (b as (List<*>, Composer, Int) -> Unit).invoke(a, composer, 0)
    }
}
