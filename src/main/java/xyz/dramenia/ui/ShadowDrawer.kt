/*
 * Draws a drop shadow for a rounded rectangle that fills the whole draw area, and can be passed
 * wherever a DrawScope callback is expected. It sets a shadow layer on the native paint and draws
 * through the canvas, with every Dp value converted to pixels by the scope's density.
 */
package xyz.dramenia.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp

class ShadowDrawer(
    val color: Color,
    val alpha: Float,
    val radius: Dp,
    val offsetX: Dp,
    val offsetY: Dp,
    val cornerRadius: Dp,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // The fill is fully transparent, so only the shadow layer shows
        val transparentColor  = color.copy(alpha = 0.0f).toArgb()
        // The alpha field replaces the color's own alpha, so alpha 0.3 gives a shadow that is 30
        // percent opaque whatever alpha the color had.
        val shadowColor = color.copy(alpha).toArgb()
        val shadowRadius = radius
        val shadowOffsetY = offsetY
        val shadowOffsetX = offsetX
        val shadowBorderRadius = cornerRadius

        with(scope) {
            drawIntoCanvas { canvas ->
                val paint = Paint()
                val frameworkPaint = paint.asFrameworkPaint()
                frameworkPaint.color = transparentColor

                // The offsets shift the shadow away from the rectangle, and the radius sets its
                // blur.
                frameworkPaint.setShadowLayer(
                    shadowRadius.toPx(),
                    shadowOffsetX.toPx(),
                    shadowOffsetY.toPx(),
                    shadowColor,
                )

                // The rectangle starts at the origin and spans the full size, with the same corner
                // radius on both axes.
                canvas.drawRoundRect(
                    0f,
                    0f,
                    size.width,
                    size.height,
                    shadowBorderRadius.toPx(),
                    shadowBorderRadius.toPx(),
                    paint,
                )
            }
        }
    }
}
