package net.engawapg.lib.zoomable

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerKeyboardModifiers

/**
 * Negative so that a positive scrollDelta.y (wheel down) shrinks the factor below 1, zooming out.
 */
const val SCROLL_TO_ZOOM_RATE = -0.3f

/**
 * Detect mouse wheel event (scroll) to scale contents.
 *
 * Scroll down to zoom out. Scroll up to zoom in.
 *
 * @param canZoom If this returns true and mouse wheel has been scrolled, then [onZoom] is called.
 * @param onZoom Called when mouse wheel scrolled.
 */
suspend fun PointerInputScope.detectMouseWheelZoom(
    canZoom: (PointerKeyboardModifiers) -> Boolean,
    onZoom: (zoomChange: Float, centroid: Offset) -> Unit
) {
    awaitPointerEventScope {
        while (true) {
            val event = awaitPointerEvent()
            if (event.type == PointerEventType.Scroll && canZoom(event.keyboardModifiers)) {
                val change = event.changes[0]
                // Example: scrollDelta.y = 1 gives 1 - 0.3 = 0.7; clamped to 0.66..1.5 so a large
                // delta never inverts or explodes scale.
                val zoomChange = (1f + change.scrollDelta.y * SCROLL_TO_ZOOM_RATE)
                    .coerceIn(0.66f, 1.5f)
                // A factor of exactly 1 means no zoom, so the event is left unconsumed for other
                // handlers.
                if (zoomChange != 1f) {
                    onZoom(zoomChange, change.position)
                    change.consume()
                }
            }
        }
    }
}
