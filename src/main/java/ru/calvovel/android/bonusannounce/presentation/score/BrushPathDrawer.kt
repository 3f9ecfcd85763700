/*
 * Fills the draw area with a brush, shaped as a rounded rectangle. BrushPathDrawer is itself a
 * function of DrawScope, so it can be passed wherever a DrawScope lambda is expected.
 */
package ru.calvovel.android.bonusannounce.presentation.score

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

class BrushPathDrawer(
    private val cornerRadius: CornerRadius,
    private val brush: Brush,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.run {
            // The path is rebuilt from the current size on every draw, so it follows any resize of
            // the draw area.
            val path = roundedRectPath(size, cornerRadius)
            drawPath(path, brush)
        }
    }
}

/**
 * A path of the whole area of the given size, with all four corners rounded by cornerRadius.
 */
internal fun roundedRectPath(size: Size, cornerRadius: CornerRadius): Path = Path().apply {
    addRoundRect(RoundRect(left = 0f, top = 0f, right = size.width, bottom = size.height, cornerRadius = cornerRadius))
}
