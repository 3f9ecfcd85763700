package androidx.compose.foundation.text

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Always reports the constraints' maximum width and height, so it needs bounded constraints;
 * unbounded constraints cannot be used as a layout size.
 */
class MaxSizeMeasurePolicy(
    val contentLambda: () -> Boolean
) : MeasurePolicy {

    // Takes the largest size the constraints allow; the children are placed by the shared placement block.
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult = layout(
        constraints.maxWidth,
        constraints.maxHeight,
        placementBlock = TextFieldPlacementFunction1(0, measurables, this@MaxSizeMeasurePolicy)
    )
}
