/*
 * Paints selection highlights. The rects of every TmpSelection in the observed map are shifted
 * into drawing coordinates, gathered into one Path and filled with a single color.
 */
package ru.calvovel.android.authorslist.domain.usecase

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import ru.calvovel.android.reader.readernew.ui.components.selection.TmpSelection

class SelectionPathDrawer(
    private val color: Color,
    private val selections: State<Map<*, TmpSelection>>,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        val rects = selections.value.values.flatMap { selection ->
            val rects = selection.selection.rects ?: return@flatMap emptyList()
            val xOffset = selection.leftOffsetPx
            val yOffset =
                selection.pageOffset + selection.topOffsetPx
            // Each rect is moved right by the left offset, down by the page offset plus the top
            // offset, then up by 40% of its height. Example: y 100, height 20 and zero offsets
            // give a top of 92.
            rects.map { originalRect ->
                Rect(
                    offset = Offset(
                        x = originalRect.x + xOffset,
                        y = originalRect.y + yOffset - originalRect.height * 0.4f,
                    ),
                    size = Size(
                        width = originalRect.width,
                        height = originalRect.height,
                    ),
                )
            }
        }
        val selectionOutlines = Path()
        // Rects with zero or negative width or height are left out of the path.
        rects.forEach { rect ->
            if (rect.width > 0 && rect.height > 0) {
                selectionOutlines.addRect(
                    rect = rect,
                )
            }
        }
        // A single drawPath call paints the whole union, so overlapping rects are not filled
        // twice.
        scope.drawPath(
            path = selectionOutlines,
            color = color,
        )
    }
}
