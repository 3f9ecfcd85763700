/*
 * Fills translucent rectangles over every selected region in the controller's selections flow,
 * which is collected with lifecycle awareness. Each region becomes one filled Path.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun SelectionHighlightOverlay(
    controller: NewSelectionController,
    activeColor: State<Color>,
    modifier: Modifier = Modifier,
) {
    val selections by controller.selections.collectAsStateWithLifecycle()
    // With no selections, no Canvas is composed at all.
    if (selections.isEmpty()) return
    // Keeps the active color's hue and replaces its alpha so the text beneath stays visible.
    val highlightColor = activeColor.value.copy(alpha = 0.3137255f)

    Canvas(modifier = modifier.fillMaxSize()) {
        selections.values.forEach { region ->
            // Each selection rect is placed in the viewport the way NewSelectionController places
            // its handles: x plus the page's left offset, y plus the page and top offsets.
            val path = Path()
            // With null rects the path stays empty and nothing is drawn. Rects that overlap within
            // one path are filled once, so their shared area is not darkened.
            region.selection.rects?.forEach { rect ->
                path.addRect(
                    Rect(
                        Offset(region.leftOffsetPx + rect.x, rect.y + region.pageOffset + region.topOffsetPx),
                        Size(rect.width, rect.height),
                    )
                )
            }
            drawPath(path, color = highlightColor)
        }
    }
}
