package androidx.compose.foundation.layout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.RectRulers
import androidx.compose.ui.unit.Constraints

/**
 * Fills the incoming maximum size when both axes are bounded. With either axis unbounded it
 * reports 0x0 instead.
 */
internal class RulerBoxMeasure(private val rulers: RectRulers) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        if (constraints.hasBoundedWidth && constraints.hasBoundedHeight) {
            val width = constraints.maxWidth
            val height = constraints.maxHeight
            return scope.layout(width, height, emptyMap(), placementBlock = BoxPlacementLambda(rulers, width, height, measurable))
        }
        // There is no finite size to fill on an unbounded axis, so the layout takes no space.
        return scope.layout(0, 0, emptyMap(), placementBlock = UnboundedPlacementLambda(measurable, 0))
    }
}
