package androidx.compose.foundation.layout

import app.di.typed
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

internal class DirectionalWrapContentNode : Modifier.Node, LayoutModifierNode {
    lateinit var direction: Direction
    var fitContent: Boolean = false
    lateinit var offsetCalculator: Function2<IntSize, LayoutDirection, IntOffset>

    // This constructor is never meant to be used.
    constructor() : super() {
        // Every use must go through the Int constructor; this one always throws.
        throw NullPointerException()
    }

    constructor(unused: Int) : super()

    /**
     * The child is only held to the incoming minimum on the axis being wrapped. With fitContent,
     * the other axis is unbounded, so the child can measure larger than the parent allows.
     */
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        var minWidth1: Int
        if (direction == Direction.Vertical) {
            minWidth1 = constraints.minWidth
        } else {
            minWidth1 = 0
        }

        var minHeight1: Int
        if (direction == Direction.Horizontal) {
            minHeight1 = constraints.minHeight
        } else {
            minHeight1 = 0
        }

        var maxWidth1: Int
        if (direction != Direction.Vertical && fitContent) {
            maxWidth1 = Integer.MAX_VALUE
        } else {
            maxWidth1 = constraints.maxWidth
        }

        var maxHeight1: Int
        if (direction != Direction.Horizontal && fitContent) {
            maxHeight1 = Integer.MAX_VALUE
        } else {
            maxHeight1 = constraints.maxHeight
        }

        val placeable = measurable.measure(
            Constraints(
                minWidth1,
                maxWidth1,
                minHeight1,
                maxHeight1
            )
        )
        // The reported size is clamped back into the parent's constraints. For example, a 500-wide
        // child under a maxWidth of 300 reports 300, and the placement block positions the
        // overflow.
        val width = placeable.width.coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = placeable.height.coerceIn(constraints.minHeight, constraints.maxHeight)
        return layout(
            width,
            height,
            placementBlock = DirectionalSizeLayoutBlock(
                this@DirectionalWrapContentNode,
                width,
                placeable,
                height,
                this).typed()
        )
    }
}
