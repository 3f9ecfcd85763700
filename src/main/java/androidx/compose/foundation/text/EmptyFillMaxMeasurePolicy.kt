/*
 * Measure policy that ignores all children and reports a layout filling the maximum incoming
 * constraints, with nothing placed.
 */
package androidx.compose.foundation.text

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

internal class EmptyFillMaxMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        layout(constraints.maxWidth, constraints.maxHeight, placementBlock = emptyPlacement)

    companion object {
        // The policy holds no state, so one shared instance can serve every caller.
        val instance = EmptyFillMaxMeasurePolicy()
        // A shared no-op placement block avoids creating a new lambda on each measure pass.
        val emptyPlacement: Placeable.PlacementScope.() -> Unit = {}
    }
}
