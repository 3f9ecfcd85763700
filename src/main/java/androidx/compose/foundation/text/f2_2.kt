package androidx.compose.foundation.text

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * The measure policy takes the full maximum width and height. Children are measured and placed
 * inside the placement block using [a].
 */
class f2_2(@JvmField val a: () -> Boolean) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        return layout(constraints.maxWidth, constraints.maxHeight,
                      placementBlock = e2_2(0, measurables, this@f2_2) as Placeable.PlacementScope.() -> Unit)
    }

}
