/*
 * Fills the draw area with a single color, shaped as a rounded rectangle by roundedRectPath.
 */
package ru.calvovel.android.bonusannounce.presentation.score

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class ColorPathDrawer(
    private val cornerRadius: CornerRadius,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.run {
            val path = roundedRectPath(size, cornerRadius)
            // The color is fixed in code, so instances differ only by corner radius.
            drawPath(path, Color(0xFF8252CA))
        }
    }
}
