/*
 * Measures the single child with the incoming constraints unchanged and reports a layout of the
 * child's own size. Placement is left to SegmentedButtonPlacementLambda, which gets the visibility
 * state and the selection flag.
 */
package androidx.compose.material3

import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class IndicatorMeasureLambda(public val isSelected: Boolean, public val visibilityState: State<Float>) : (MeasureScope, Measurable, Constraints) -> MeasureResult  {
    override public operator fun invoke(p1: MeasureScope, p2: Measurable, p3: Constraints): MeasureResult {
        val placeable = p2.measure(p3)
        return p1.layout(
            width = placeable.width,
            height = placeable.height,
            placementBlock = SegmentedButtonPlacementLambda(visibilityState, isSelected, placeable)
        )
    }
}
