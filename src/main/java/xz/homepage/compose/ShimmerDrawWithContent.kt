/*
 * Draws the node's content, then overlays a horizontal gradient band across the whole area,
 * positioned by the current progress so that animating progress sweeps a highlight across.
 */
package xz.homepage.compose

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class ShimmerDrawWithContent(
    private val startColor: Color,
    private val endColor: Color,
    private val progress: State<Float>
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        val drawerScope = scope
        // Content is drawn first so that the gradient paints over it.
        drawerScope.drawContent()

        val areaWidth = scope.size.width
        val areaHeight = scope.size.height
        // A zero or negative size draws only the content.
        if (areaWidth <= 0f || areaHeight <= 0f) return

        val moveX = progress.value * areaWidth
        val gradientWidth = 4f * areaWidth
        // The span is four times the width and centred on moveX: with width 100 and progress 0.5,
        // moveX is 50 and the span runs from -150 to 250, putting the 0.5 stop at x 50.
        val start = moveX - (gradientWidth / 2f)
        val end = moveX + (gradientWidth / 2f)

        // The bright band covers stops 0.45 to 0.55, a tenth of the span, which is 40 px for width
        // 100.
        val brush = Brush.horizontalGradient(
            colorStops = arrayOf(
                0f to startColor,
                0.35f to startColor,
                0.45f to endColor.copy(alpha = 0.5f),
                0.5f to endColor,
                0.55f to endColor.copy(alpha = 0.5f),
                0.75f to startColor,
                1f to startColor
            ),
            startX = start,
            endX = end
        )

        drawerScope.drawRect(brush = brush, size = Size(areaWidth, areaHeight))
    }
}
