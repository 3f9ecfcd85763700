/*
 * Defines a measure policy that sizes the layout from its constraints alone. A fixed width or
 * height is used as is, any dimension that is not fixed becomes 0, and nothing is placed.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

object FixedConstraintsMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Example: a width fixed at 200 and a height ranging from 0 to 500 give a layout of 200 by
        // 0.
        val width = if (constraints.hasFixedWidth) constraints.maxWidth else 0
        val height = if (constraints.hasFixedHeight) constraints.maxHeight else 0
        // The children in measurables are never measured or placed.
        return layout(width, height, placementBlock = {})
    }
}
