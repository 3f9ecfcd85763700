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
class FullSizeBlockMeasurePolicy(@JvmField val a: () -> Boolean) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        return layout(constraints.maxWidth, constraints.maxHeight,
                      placementBlock = TwoCapturedCaseFunction1(0, measurables, this@FullSizeBlockMeasurePolicy) as Placeable.PlacementScope.() -> Unit)
    }

}
