package app.compose.palette

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

// Fills a circle and, when enabled, draws a ring inset by half its stroke width.
// Colors are packed Color values, sizes are Dp values.
class RingDrawBehind(
    val ringWidth: Float,
    val diameter: Float,
    val fillColor: Long,
    val ringColor: Long,
    val showRing: Boolean
) : Function1<DrawScope, Unit> {
    override operator fun invoke(drawBehind: DrawScope) {
        // The packed Long is read back as the ULong bits of the Color.
        drawBehind.drawCircle(color = Color(fillColor.toULong()))
        if (showRing) {
            // Dp converts to pixels through the draw scope density, so the ring scales with screen
            // density.
            val ringWidthPx = with(drawBehind) { Dp(ringWidth).toPx() }
            // The stroke is centred on the radius, so taking off half the width keeps the ring's
            // outer edge on the circle boundary; for example, a diameter of 40 and a width of 4
            // give a radius of 18.
            val ringRadius = (with(drawBehind) { Dp(diameter).toPx() } / 2f) - (ringWidthPx / 2f)
            drawBehind.drawCircle(
                color = Color(ringColor.toULong()),
                radius = ringRadius,
                style = Stroke(width = ringWidthPx)
            )
        }
    }
}
