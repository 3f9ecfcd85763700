package androidx.compose.foundation.layout

import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset

class PaddingValuesNode : Modifier.Node(), LayoutModifierNode {
    lateinit var o: PaddingValues

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val leftPadding = o.calculateLeftPadding(layoutDirection)
        val topPadding = o.calculateTopPadding()
        val rightPadding = o.calculateRightPadding(layoutDirection)
        val bottomPadding = o.calculateBottomPadding()
        val zero = 0f
        // The non-short-circuit and checks all four sides. Any negative side throws during
        // measure.
        val nonNegative = (leftPadding >= Dp(zero)) and (topPadding >= Dp(zero)) and (rightPadding >= Dp(zero))
        if (!((bottomPadding >= Dp(zero)) and nonNegative)) {
            throwIllegalArgumentException("Padding must be non-negative")
        }
        // Each side is rounded on its own before summing. For example, 10.4px on the left and
        // 10.4px on the right give 20, not 21.
        val leftPx = leftPadding.roundToPx()
        val horizontal = rightPadding.roundToPx() + leftPx
        val topPx = topPadding.roundToPx()
        val vertical = bottomPadding.roundToPx() + topPx
        // The child gets the incoming constraints shrunk by the total padding on each axis.
        val placeable = measurable.measure(constraints.offset(-horizontal, -vertical))
        // Padding is added back and then clamped. For example, a child 100 wide with 20 horizontal
        // padding reports 120, or the max width if that is smaller.
        return layout(
            constraints.constrainWidth(placeable.width + horizontal),
            constraints.constrainHeight(placeable.height + vertical),
            placementBlock = PlaceAtPositionLambda(leftPx, topPx, placeable)
        )
    }
}
