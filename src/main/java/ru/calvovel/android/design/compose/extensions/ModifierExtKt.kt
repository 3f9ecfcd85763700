/*
 * Consumes vertical pointer moves in the Initial pass, before children see them, so a scrollable
 * child treats them as already used whenever the press began below the offset.
 */
package ru.calvovel.android.design.compose.extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import kotlin.math.abs

fun Modifier.verticalScrollDisabled(fromOffset: () -> Float): Modifier = pointerInput(fromOffset) {
    // Read once per block start: the block restarts only when the lambda instance changes, not its
    // returned value.
    val offset = fromOffset()
    awaitPointerEventScope {
        // All pointers share one start Y, and any released pointer clears it.
        var initY: Float? = null
        while (true) {
            val pointerEvent = awaitPointerEvent(PointerEventPass.Initial)
            val touchSlop = 2.0f
            pointerEvent.changes.forEach {
                if (!it.pressed) {
                    initY = null
                } else {
                    if (initY == null) {
                        initY = it.position.y
                    }
                }
                // With offset 100, a press at y 150 moved to 153 (3 > 2) is consumed, while a
                // press at y 80 never is.
                initY?.let { startY ->
                    if (abs(it.position.y - startY) > touchSlop && startY > offset) {
                        // disable scroll
                        it.consume()
                    }
                }
            }
        }
    }
}
