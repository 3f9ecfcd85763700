/*
 * Paints a blurred, offset copy of a shape as a shadow behind content. The shape's outline is
 * built at an enlarged size, filled with a plain paint that gets a framework blur mask when the
 * radius is positive, and drawn inside a translated save/restore block.
 */
package draw

import android.graphics.BlurMaskFilter
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.unit.Dp

/**
 * A custom drawer for rendering shadow effects behind a shape.
 */
class ShadowDrawer(
    private val spread: Dp,
    private val shape: Shape,
    private val color: Color,
    private val blurRadius: Dp,
    private val offsetX: Dp,
    private val offsetY: Dp,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Spread is added once to each dimension, not per side, and the outline starts at the
        // origin. A 100px width with 8px spread gives a 108px outline that grows only toward the
        // right and bottom before the offset moves it.
        val extraWidth = scope.size.width + with(scope) { spread.toPx() }
        val extraHeight = scope.size.height + with(scope) { spread.toPx() }
        val extraSize = Size(
            width = extraWidth,
            height = extraHeight
        )

        val layoutDirection = scope.layoutDirection
        val outline = shape.createOutline(extraSize, layoutDirection, scope)
        val paint = Paint().apply { color = this@ShadowDrawer.color }

        // A blur radius of zero or less leaves the paint without a mask filter, so the shadow is a
        // hard-edged fill.
        if (with(scope) { blurRadius.toPx() } > 0) {
            paint.asFrameworkPaint().maskFilter =
                BlurMaskFilter(with(scope) { blurRadius.toPx() }, BlurMaskFilter.Blur.NORMAL)
        }

        scope.drawIntoCanvas { canvas ->
            canvas.save()
            canvas.translate(with(scope) { offsetX.toPx() }, with(scope) { offsetY.toPx() })
            canvas.drawOutline(outline = outline, paint = paint)
            canvas.restore()
        }
    }
}
