/*
 * Draws a dashed rounded-rectangle outline straight onto a DrawScope's canvas, converting its Dp
 * stroke width and corner radius to pixels with the scope's density on each call.
 */
package draw

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/**
 * A custom drawer for rendering a dashed rounded rectangle outline.
 */
class DashedRoundRectDrawer(
    private val strokeWidth: Dp,
    private val cornerRadius: Dp,
    private val color: Color,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        val canvas = scope.drawContext.canvas
        // The dash and gap lengths are raw pixels while the stroke width follows density, so on
        // denser screens the dashes look shorter next to the stroke.
        val androidPaint = Paint().apply {
            strokeWidth = with(scope) { this@DashedRoundRectDrawer.strokeWidth.toPx() }
            color = this@DashedRoundRectDrawer.color
            style = PaintingStyle.Stroke
            // Dash pattern: 10px dash, 10px gap
            pathEffect = PathEffect.dashPathEffect(
                intervals = floatArrayOf(10f, 10f),
                phase = 0f
            )
        }

        // Each edge is inset by the full stroke width, so the centred stroke stays inside the
        // bounds: a 2px stroke on a 100px-wide scope gives a rectangle from 2 to 98.
        canvas.drawRoundRect(
            left = with(scope) { strokeWidth.toPx() },
            top = with(scope) { strokeWidth.toPx() },
            right = scope.size.width - with(scope) { strokeWidth.toPx() },
            bottom = scope.size.height - with(scope) { strokeWidth.toPx() },
            radiusX = with(scope) { cornerRadius.toPx() },
            radiusY = with(scope) { cornerRadius.toPx() },
            paint = androidPaint
        )
    }
}
