/*
 * Turns a vertical drag on the reader into a brightness value clamped to 0..100. For each gesture,
 * detectBrightnessDrag checks isAllowed and rejects touches that start in the edge bands. It then
 * waits for vertical touch slop and reads the starting brightness. onEnter and onExit come only as
 * a pair, only after slop is passed, and onBrightnessChange fires between them.
 * readerBrightnessGesture just installs this loop through pointerInput.
 */
package ru.calvovel.android.reader.readernew.ui.components.brightness

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitVerticalTouchSlopOrCancellation
import androidx.compose.foundation.gestures.verticalDrag
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Example: with a 1500px height, each band is 100px, so a drag must start between 100 and 1400.
 */
private const val BRIGHTNESS_EDGE_BAND_DIVISOR = 15f

private suspend fun PointerInputScope.detectBrightnessDrag(
    isAllowed: () -> Boolean,
    getInitialBrightness: () -> Int,
    onBrightnessChange: (Int) -> Unit,
    onEnter: () -> Unit,
    onExit: () -> Unit
) {
    awaitEachGesture {
        // only touches starting outside the top and bottom 1/15 of the height are handled
        val down = awaitFirstDown(requireUnconsumed = false)
        // Passing requireUnconsumed = false means a down already consumed by child content can
        // still start a brightness drag.
        if (isAllowed().not()) return@awaitEachGesture

        val trackHeight = size.height.toFloat()
        // A zero height would make the later division by trackHeight meaningless, so such layouts
        // are ignored.
        if (trackHeight <= 0f) return@awaitEachGesture

        val topY = trackHeight / BRIGHTNESS_EDGE_BAND_DIVISOR
        val bottomY = topY * (BRIGHTNESS_EDGE_BAND_DIVISOR - 1)
        val startY = down.position.y
        if (startY !in topY..bottomY) return@awaitEachGesture

        val initialBrightness = getInitialBrightness()
        // Returns null if the pointer lifts or another handler consumes the movement. Consuming
        // the slop changes here keeps other handlers from claiming the drag.
        val pointer = awaitVerticalTouchSlopOrCancellation(down.id) { change, _ ->
            change.consume()
        } ?: return@awaitEachGesture

        onEnter()
        try {
            onBrightnessChange(initialBrightness)
            var lastY = pointer.position.y
            // The anchor starts at the down position, not the post-slop position, so the slop
            // distance counts toward the first step.
            var anchorY = startY
            var brightness = initialBrightness
            verticalDrag(pointer.id) { change ->
                lastY = change.position.y.coerceIn(topY, bottomY)
                val deltaY = lastY - anchorY
                // toInt truncates toward zero. With a 1500px height, a 10px move gives 0 and
                // leaves the anchor in place, so movement accumulates. A 30px upward move gives
                // -2, raising brightness by 2.
                val deltaBrightness = ((deltaY / trackHeight) * 100).toInt()
                if (deltaBrightness != 0) {
                    // Subtracted because y grows downward: dragging up raises brightness. The
                    // value is kept within 0..100.
                    brightness = (brightness - deltaBrightness).coerceIn(0, 100)
                    // The anchor moves the full distance even when part of a step is truncated.
                    // For example, a 22px move yields one step, and the leftover is dropped.
                    anchorY = lastY
                    onBrightnessChange(brightness)
                }
                change.consume()
            }
        } finally {
            // Placed in finally, so onExit also runs when the drag is cancelled or the coroutine
            // ends.
            onExit()
        }
    }
}

internal fun Modifier.readerBrightnessGesture(
    isAllowed: () -> Boolean,
    getInitialBrightness: () -> Int,
    onBrightnessChange: (Int) -> Unit,
    onEnter: () -> Unit,
    onExit: () -> Unit
): Modifier = pointerInput(Unit) {
    detectBrightnessDrag(
        isAllowed = isAllowed,
        getInitialBrightness = getInitialBrightness,
        onBrightnessChange = onBrightnessChange,
        onEnter = onEnter,
        onExit = onExit
    )
}
