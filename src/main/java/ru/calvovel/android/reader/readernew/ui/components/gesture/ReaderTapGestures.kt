/*
 * Turns each completed tap on a reader page into a callback. In vertical mode it reports only the
 * release position. In horizontal mode it also sorts the tap into the left, centre or right third
 * of the width. isVertical is the pointerInput key, so a change to it restarts the detector.
 */
package ru.calvovel.android.reader.readernew.ui.components.gesture

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

import ru.calvovel.android.reader.gesture.reader.ScreenPortion

fun Modifier.readerPageTapGestures(
    isVertical: Boolean,
    onHorizontalTap: (ScreenPortion, Float, Float) -> Unit,
    onVerticalTap: (Float, Float) -> Unit,
): Modifier = pointerInput(isVertical) {
    awaitEachGesture {
        // The press counts even if another handler has already consumed the down event.
        awaitFirstDown(requireUnconsumed = false)
        // If the press is cancelled, the gesture ends with no callback.
        val up = waitForUpOrCancellation() ?: return@awaitEachGesture
        val pos = up.position
        if (isVertical) {
            onVerticalTap(pos.x, pos.y)
        } else {
            val width = size.width.toFloat()
            // For example, with a width of 900, a tap below 300 is LEFT, a tap above 600 is RIGHT,
            // and a tap from 300 to 600 is CENTER.
            val leftBorder = width / 3f
            val rightBorder = width - leftBorder
            val portion = when {
                pos.x < leftBorder -> ScreenPortion.LEFT
                pos.x > rightBorder -> ScreenPortion.RIGHT
                else -> ScreenPortion.CENTER
            }
            onHorizontalTap(portion, pos.x, pos.y)
        }
    }
}
