/*
 * Draws a triangle with its apex at the top centre and its base along the bottom edge of the draw
 * area. It fills a closed path with fillColor, then outlines it in strokeColor with a 1 dp stroke.
 */
package drawing

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class TrianglePathDrawer(
    private val fillColor: Color,
    private val strokeColor: Color,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val fillPath = Path().apply {
            moveTo(0f, scope.size.height)
            lineTo(scope.size.width / 2, 0f)
            lineTo(scope.size.width, scope.size.height)
            close()
        }
        // Left open so the stroke covers only the two slanted sides and leaves the base edge
        // unstroked.
        val strokePath = Path().apply {
            moveTo(0f, scope.size.height)
            lineTo(scope.size.width / 2, 0f)
            lineTo(scope.size.width, scope.size.height)
        }
        with(scope) {
            // Fill goes first so the outline is painted on top of it.
            drawPath(fillPath, fillColor)
            drawPath(
                strokePath,
                strokeColor,
                style = Stroke(1.dp.toPx())
            )
        }
    }


}
