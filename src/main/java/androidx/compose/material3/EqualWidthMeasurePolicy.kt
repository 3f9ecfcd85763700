/*
 * Measures children so that, when the width is bounded, they share it equally. In that case each
 * child gets the tallest maximum intrinsic height at the shared width, capped by maxHeight, and is
 * then measured at exactly that width and height. When the width is unbounded, children keep their
 * own widths at the minimum height and the layout is as wide as their sum. The measured list is
 * handed to a placement block that positions it.
 */
package androidx.compose.material3

import androidx.compose.animation.core.SwitchLambda
import androidx.compose.foundation.lazy.TargetKindDispatchFunction as PlaceablesPlacementLambda
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrain
import androidx.compose.ui.unit.constrainWidth
import kotlin.ranges.coerceAtMost
import app.di.typed

class EqualWidthMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val itemsCount = measurables.size
        val itemWidth: Int
        var itemHeight: Int
        val items: ArrayList<Placeable>
        // h is the layout width in the bounded case and the width reported for an empty layout.
        // With unbounded width it falls back to minWidth.
        val h = if (constraints.hasBoundedWidth) constraints.maxWidth else constraints.minWidth
        itemHeight = constraints.minHeight
        // With no children the layout still takes the full (bounded) maximum width and the minimum height.
        if (itemsCount < 1) {
            return layout(h, itemHeight, placementBlock = SwitchLambda(5).typed())
        } else if (constraints.hasBoundedWidth) {
            // Every item gets an equal share of the width and the tallest intrinsic height
            itemWidth = h / itemsCount
            for (i in 0..<itemsCount) {
                val measurable = measurables[i]
                val it = measurable.maxIntrinsicHeight(itemWidth)
                // Height only ever grows from minHeight. For example, minHeight 0 and intrinsics
                // 40, 56 and 48 end at 56, provided maxHeight is at least 56.
                if (itemHeight < it) {
                    itemHeight = it.coerceAtMost(constraints.maxHeight)
                }
            }
            items = ArrayList(measurables.size)
            for (i in 0..<itemsCount) {
                val measurable = measurables[i]
                // constrain clamps the fixed size into the incoming constraints, so no child is
                // measured beyond them.
                val it = measurable.measure(constraints.constrain(Constraints.fixed(itemWidth, itemHeight)))
                items.add(it)
            }
        } else {
            items = ArrayList(measurables.size)
            for (i in 0..<itemsCount) {
                val measurable = measurables[i]
                // Here itemHeight is still minHeight, because the intrinsic pass runs only for
                // bounded width.
                val it = measurable.measure(constraints.constrain(Constraints.fixedHeight(itemHeight)))
                items.add(it)
            }
        }
        // The unbounded sum is clamped to the constraints. For example, children 40 and 60 wide
        // with a minWidth of 120 give a layout 120 wide.
        val layoutWidth = if (constraints.hasBoundedWidth) h else constraints.constrainWidth(items.sumOf { it.width })
        return layout(layoutWidth, itemHeight, placementBlock = PlaceablesPlacementLambda(items, 2).typed())
    }
}
