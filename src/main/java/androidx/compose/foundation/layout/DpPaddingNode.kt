package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset

/**
 * Pads its child by o plus q horizontally and by p plus r vertically.
 */
class DpPaddingNode : Modifier.Node(), LayoutModifierNode {
    var o: Dp = 0.dp
    var p: Dp = 0.dp
    var q: Dp = 0.dp
    var r: Dp = 0.dp
    var s: Boolean = false

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // Each side is rounded to pixels separately, so the total is the sum of rounded sides.
        val horizontal = o.roundToPx() + q.roundToPx()
        val vertical = p.roundToPx() + r.roundToPx()
        // The child gets the incoming constraints minus the padding, not below zero. Example:
        // maxWidth 100 with 8px per side gives a child max of 84. The layout is then child plus
        // 16, kept within 100.
        val childConstraints = constraints.offset(
            horizontal = -horizontal,
            vertical = -vertical
        )
        var placeable = measurable.measure(childConstraints)
        val width = constraints.constrainWidth(placeable.width + horizontal)
        val height = constraints.constrainHeight(placeable.height + vertical)
        return layout(
            width = width,
            height = height,
            placementBlock = {
                // s: right-to-left aware placement (mirrors x); else absolute.
                if (s) placeable.placeRelative(o.roundToPx(), p.roundToPx()) else placeable.place(o.roundToPx(), p.roundToPx())
            }
        )
    }
}
