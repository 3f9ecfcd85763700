package ru.calvovel.android.design.compose.components

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Pointer input handler that wires drag start, end, cancel and per-move callbacks onto one shared
 * offset state.
 */
class DragGestureHandler(
    @JvmField val callbacks: DraggableContainerCallbacks,
    @JvmField val offset: State<Float>,
    threshold: Int,
    @JvmField val offsetPx: MutableFloatState,
    @JvmField val dragging: MutableState<Boolean>,
) : PointerInputEventHandler {
    @JvmField val activateDraggingThreshold: Int = threshold

    override suspend fun PointerInputScope.invoke() {
        val draggableContainerCallbacks = this@DragGestureHandler.callbacks
        val mutableFloatState = this@DragGestureHandler.offsetPx
        // Start, end, cancel and drag callbacks are passed in that positional order; swapping them
        // would attach behaviour to the wrong gesture phase.
        detectDragGestures(
            { draggableContainerCallbacks.onDragStateChanged.invoke(true) },
            DragStopHandler(draggableContainerCallbacks, offset, activateDraggingThreshold, mutableFloatState, dragging)
                as () -> Unit,
            {
                // A cancelled drag reports the release and snaps the content back.
                draggableContainerCallbacks.onDragStateChanged.invoke(false)
                mutableFloatState.floatValue = 0f
            },
            { change, dragAmount ->
                // The change is consumed so other pointer handlers see it as handled.
                change.consume()
                mutableFloatState.floatValue = dragAmount.y + mutableFloatState.floatValue
            }
        )
        // The suspended marker must be passed through unchanged so the coroutine machinery can
        // resume this call later.
    }
}
