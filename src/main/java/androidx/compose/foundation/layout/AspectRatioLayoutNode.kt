package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

/**
 * Layout node that sizes its child to the ratio o (width / height).
 */
class AspectRatioLayoutNode : Modifier.Node(), LayoutModifierNode {
    // Width divided by height.
    var o: Float = 0f

    // Whether height constraints are tried before width constraints.
    var p: Boolean = false

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Try satisfying sizes first, then any positive size, in the configured order.
        val size = if (p) {
            // The order is max height, max width, min height, min width, first requiring the
            // constraints to be met and then not. A zero size marks a rejected candidate.
            b(constraints, true).takeIf { it != IntSize.Zero }
                ?: c(constraints, true).takeIf { it != IntSize.Zero }
                ?: d(constraints, true).takeIf { it != IntSize.Zero }
                ?: e(constraints, true).takeIf { it != IntSize.Zero }
                ?: b(constraints, false).takeIf { it != IntSize.Zero }
                ?: c(constraints, false).takeIf { it != IntSize.Zero }
                ?: d(constraints, false).takeIf { it != IntSize.Zero }
                ?: e(constraints, false).takeIf { it != IntSize.Zero }
                ?: IntSize.Zero
        } else {
            c(constraints, true).takeIf { it != IntSize.Zero }
                ?: b(constraints, true).takeIf { it != IntSize.Zero }
                ?: e(constraints, true).takeIf { it != IntSize.Zero }
                ?: d(constraints, true).takeIf { it != IntSize.Zero }
                ?: c(constraints, false).takeIf { it != IntSize.Zero }
                ?: b(constraints, false).takeIf { it != IntSize.Zero }
                ?: e(constraints, false).takeIf { it != IntSize.Zero }
                ?: d(constraints, false).takeIf { it != IntSize.Zero }
                ?: IntSize.Zero
        }

        // When every candidate fails, the child is measured with the incoming constraints
        // unchanged.
        val childConstraints = if (size != IntSize.Zero) {
            Constraints.fixed(size.width, size.height)
        } else {
            constraints
        }

        val placeable = measurable.measure(childConstraints)
        // The node reports the child's measured size, which with fixed constraints equals the
        // computed size.
        return layout(placeable.width, placeable.height) {
            placeable.placeRelative(0, 0)
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        // With a finite height, width follows the ratio: height 100 and o 1.5 give 150. An
        // infinite height is passed on to the child.
        return if (height != Constraints.Infinity) {
            Math.round(height * o)
        } else {
            measurable.minIntrinsicWidth(height)
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        // With a finite width, height follows the ratio: width 300 and o 1.5 give 200.
        return if (width != Constraints.Infinity) {
            Math.round(width / o)
        } else {
            measurable.minIntrinsicHeight(width)
        }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        return if (height != Constraints.Infinity) {
            Math.round(height * o)
        } else {
            measurable.maxIntrinsicWidth(height)
        }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        return if (width != Constraints.Infinity) {
            Math.round(width / o)
        } else {
            measurable.maxIntrinsicHeight(width)
        }
    }

    /**
     * Size derived from max width: width 300 and o 1.5 give 300x200. It returns zero for an
     * unbounded width, a height of 0 or less, or a required size outside the constraints.
     */
    fun c(constraints: Constraints, mustBeSatisfied: Boolean): IntSize {
        if (constraints.maxWidth == Constraints.Infinity) {
            return IntSize.Zero
        }

        val w = constraints.maxWidth
        val h = Math.round(w / o)

        if (h <= 0 || mustBeSatisfied && !constraints.isSatisfiedBy(w, h)) {
            return IntSize.Zero
        }

        return IntSize(w, h)
    }

    /**
     * Size derived from max height: height 200 and o 1.5 give 300x200. The rejection rules match
     * c.
     */
    fun b(constraints: Constraints, mustBeSatisfied: Boolean): IntSize {
        if (constraints.maxHeight == Constraints.Infinity) {
            return IntSize.Zero
        }

        val h = constraints.maxHeight
        val w = Math.round(h * o)

        if (w <= 0 || mustBeSatisfied && !constraints.isSatisfiedBy(w, h)) {
            return IntSize.Zero
        }

        return IntSize(w, h)
    }

    /**
     * Size derived from min width. A min width of 0 rounds the height to 0, so the candidate is
     * rejected.
     */
    fun e(constraints: Constraints, mustBeSatisfied: Boolean): IntSize {
        val w = constraints.minWidth
        val h = Math.round(w / o)
        if (h <= 0 || mustBeSatisfied && !constraints.isSatisfiedBy(w, h)) {
            return IntSize.Zero
        }
        return IntSize(w, h)
    }

    /**
     * Size derived from min height. A min height of 0 gives width 0, so the candidate is rejected.
     */
    fun d(constraints: Constraints, mustBeSatisfied: Boolean): IntSize {
        val h = constraints.minHeight
        val w = Math.round(h * o)

        if (w <= 0 || mustBeSatisfied && !constraints.isSatisfiedBy(w, h)) {
            return IntSize.Zero
        }
        return IntSize(w, h)
    }
}
