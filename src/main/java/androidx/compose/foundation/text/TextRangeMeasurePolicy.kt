/*
 * Lays out text content in two groups. Children whose parent data is not a TextRangeLayoutModifier
 * are measured into the rectangles from rectsProvider. Children carrying that modifier are
 * measured by their own measure policy, but only when enabled returns true. The layout always
 * takes the full maximum constraints and hands both lists of placeables to the placement block.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.ActionFunction2
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import kotlin.math.floor
import kotlin.math.roundToInt

class TextRangeMeasurePolicy(
    val enabled: () -> Boolean,
    val rectsProvider: () -> List<Rect?>?,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val measuredPlaceables = ArrayList<Measurable>(measurables.size)
        for (index in measurables.indices) {
            val measurable = measurables[index]
            // as? yields null for non-link children, which the elvis then adds; link children
            // short-circuit and are skipped.
            measurable.parentData as? TextRangeLayoutModifier ?: measuredPlaceables.add(measurable)
        }
        val backgroundRects = rectsProvider()
        var placeables: ArrayList<Pair<Placeable, IntOffset>>? = null
        if (backgroundRects != null) {
            placeables = ArrayList(backgroundRects.size)
            // Rect i is paired with the i-th non-link child, so the rect list must not be longer
            // than that child list; a null rect leaves its child unmeasured and unplaced.
            for (index in backgroundRects.indices) {
                backgroundRects.get(index)?.let { rect ->
                    val placeable = measuredPlaceables[index].measure(
                        Constraints(
                            maxWidth = floor((rect.right - rect.left)).toInt(),
                            maxHeight = floor((rect.bottom - rect.top)).toInt()
                        )
                    )

                    // The top-left corner is rounded, so that same rect places its child at x 10.
                    val textOffset = IntOffset(
                        x = rect.left.roundToInt(),
                        y = rect.top.roundToInt()
                    )
                    placeables.add(placeable to textOffset)
                }
            }
        }
        val measuredMeasurables = ArrayList<Measurable>(measurables.size)
        for (index in measurables.indices) {
            val measurable = measurables[index]
            if (measurable.parentData is TextRangeLayoutModifier) {
                measuredMeasurables.add(measurable)
            }
        }
        val placeholderPlaceables =
            measuredMeasurables.measureWithTextRangeMeasureConstraints(enabled)
        return layout(
            width = constraints.maxWidth,
            height =constraints.maxHeight,
            placementBlock = ActionFunction2(1, placeables, placeholderPlaceables) as Placeable.PlacementScope.() -> Unit
        )
    }

}

/** Copy of the library's private BasicText measureWithTextRangeMeasureConstraints (measures the link children when enabled); also used by DispatchingFunction22. */
internal fun List<Measurable>.measureWithTextRangeMeasureConstraints(
    shouldMeasureLinks: () -> Boolean,
): List<Pair<Placeable, () -> IntOffset>>? {
    // A false flag measures nothing and returns null, not an empty list.
    if (!shouldMeasureLinks()) return null
    val scope = TextRangeLayoutMeasureScope()
    return map { measurable ->
        val result = with((measurable.parentData as TextRangeLayoutModifier).measurePolicy) { scope.measure() }
        // Equal minimum and maximum width and height fix the child at exactly the size its policy
        // chose.
        val placeable = measurable.measure(
            Constraints.fitPrioritizingWidth(result.width, result.width, result.height, result.height)
        )
        // The place lambda stays unevaluated, so the offset is computed only at placement time.
        Pair(placeable, result.place)
    }
}
