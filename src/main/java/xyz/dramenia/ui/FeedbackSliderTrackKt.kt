/*
 * Draws the slider's horizontal track as one round-capped line whose colour follows the drag and
 * selection state.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap

@Composable
internal fun FeedbackSliderTrack(selected: Boolean) {
    val config = LocalFeedbackConfig.current

    val dragState = LocalFlagState.current

    // Dragging takes priority over selection, so a selected track still shows the dragging colour
    // while the shared flag is true.
    val color = if (dragState.value) {
        config.draggingColor
    } else if (selected) {
        config.selectedColor
    } else config.trackColor

    Canvas(
        Modifier
            .fillMaxWidth()
            .height(DotSpacing)
    ) {
        // Half the minimum touch size minus the track gap, in pixels, is how far the line extends
        // past each canvas edge.
        val sizePx = (MinTouchSize / 2 - TrackGap).toPx()
        val start = Offset(0f, center.y) - Offset(sizePx, 0f)
        val end = Offset(size.width, center.y) + Offset(sizePx, 0f)

        // The stroke width equals the canvas height DotSpacing, and the round caps add half that
        // width again at each end.
        drawLine(
            Color(withAlpha(77, color).parseColor()),
            start,
            end,
            DotSpacing.toPx(),
            StrokeCap.Round,
        )
    }
}
