/*
 * Draw lambda that paints the node's own content and then a brush-filled or stroked rectangle over
 * it, with the offset, size and style fixed at construction.
 */
package androidx.compose.foundation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle

internal class BrushRectDrawer(
    private val brush: Brush,
    private val topLeft: Offset,
    private val rectSize: Size,
    private val style: DrawStyle,
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(contentDrawScope: ContentDrawScope) =
        with(contentDrawScope) {
            // Content comes first so the rectangle is layered on top of it rather than hidden
            // beneath it.
            drawContent()
            drawRect(
                brush = brush,
                topLeft = topLeft,
                size = rectSize,
                style = style
            )
        }
}
