/*
 * Pointer handler that watches vertical drags and reports false through onDragState for each drag
 * event moving down the screen; upward movement is ignored.
 */
package ru.calvovel.android.sequence.ui.components

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class VerticalDragHandler(val onDragState: (isActive: Boolean) -> Unit) :
    PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectVerticalDragGestures(
            onVerticalDrag = { change, dragAmount ->
                if (dragAmount > 0) {
                    // Fires on every downward drag event, so one gesture can call it many times.
                    onDragState(false)
                }
            }
        )
    }
}
