/*
 * Ends a drag on a selection picker. It copies the current X and Y offsets and the dragging flag
 * from their read-only states into their mutable copies, and clears the pressed flag. It then
 * launches a coroutine built from both Animatables, resets the stored start coordinates and
 * timestamp, and calls onDragEnd.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DragEndHandler2(
    val scope: CoroutineScope,
    val startX: AtomicReference<Float?>,
    val startY: AtomicReference<Float?>,
    val lastTimeMillis: AtomicReference<Long?>,
    val onDragEnd: () -> Unit,
    val offsetXState: State<Float>,
    val offsetX: MutableFloatState,
    val offsetYState: State<Float>,
    val offsetY: MutableFloatState,
    val isDraggingState: State<Boolean>,
    val isDragging: MutableState<Boolean>,
    val isPressed: MutableState<Boolean>,
    val animatableX: Animatable<Float, AnimationVector1D>,
    val animatableY: Animatable<Float, AnimationVector1D>,
) : Function1<Offset?, Unit> {
    override fun invoke(offset: Offset?) {
        offsetX.floatValue = offsetXState.value
        offsetY.floatValue = offsetYState.value
        isDragging.value = isDraggingState.value
        // Pressed is cleared once the drag ends.
        isPressed.value = false
        // The block is launched and not awaited, so the resets and onDragEnd below run before it
        // finishes.
        scope.launch(block = SelectionLayerDraggablePickerClosure2x1x1x1(animatableX, animatableY))
        // The start point and timestamp are reset to zero rather than to null.
        startX.set(0f)
        startY.set(0f)
        lastTimeMillis.set(0L)
        // onDragEnd runs last, after every state above has been updated.
        onDragEnd()
    }
}
