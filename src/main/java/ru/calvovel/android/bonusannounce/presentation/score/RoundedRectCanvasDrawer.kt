/*
 * Serves as a draw block: each call builds a new Path sized to the current DrawScope and fills it
 * with one fixed color.
 */
package ru.calvovel.android.bonusannounce.presentation.score

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

// Fills the canvas with a rectangle rounded only at its bottom corners
class RoundedRectCanvasDrawer(
    private val cornerRadius: CornerRadius,
) : Function1<DrawScope, kotlin.Unit> {
    override fun invoke(scope: DrawScope) {
        // Size is read on every call, so the shape follows the canvas when it is resized.
        val rectSize = scope.size
        val path = Path().apply {
            addRoundRect(
                RoundRect(
                    rect = Rect(offset = Offset(0f, 0f), size = rectSize),
                    topLeft = CornerRadius(
                        x = 0f,
                        y = 0f,
                    ),
                    topRight = CornerRadius(
                        x = 0f,
                        y = 0f,
                    ),
                    bottomLeft = cornerRadius,
                    bottomRight = cornerRadius,
                ),
            )
        }
        // drawPath uses its default fill style here, so the whole area inside the path is painted,
        // not just its outline.
        scope.drawPath(
            path = path,
            color = Color(0xFF8252CA),
        )
    }
}
