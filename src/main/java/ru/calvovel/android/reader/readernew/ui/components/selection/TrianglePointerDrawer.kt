/*
 * Fills a triangle spanning the whole draw area in PopupSurfaceColor. With pointsUp, the base runs
 * along the bottom edge and the apex sits at top center. Otherwise the base runs along the top
 * edge and the apex sits at bottom center.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class TrianglePointerDrawer(
    val pointsUp: Boolean,
) : Function1<DrawScope, Unit> {
    override operator fun invoke(drawScope: DrawScope) {
        val cornerRadius = POPUP_CORNER_RADIUS
        val path = Path().apply {
            if (pointsUp) {
                moveTo(0f, drawScope.size.height)
                lineTo(drawScope.size.width, drawScope.size.height)
                lineTo(drawScope.size.width / 2f, 0f)
            } else {
                moveTo(0f, 0f)
                lineTo(drawScope.size.width, 0f)
                lineTo(drawScope.size.width / 2f, drawScope.size.height)
            }
            // close joins the apex back to the starting corner, so the filled path is a full
            // triangle.
            close()
        }
        drawScope.drawPath(path, PopupSurfaceColor)
    }
}
