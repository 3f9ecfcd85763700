/*
 * Drags a selection picker handle. Each event launches a coroutine with both animatables and the
 * drag delta. It also computes the new offset from the delta plus the animatables' current values.
 * A position report goes out only when either axis has moved at least its slop and 50 ms have
 * passed; the shared position and time refs are then updated. Every event is consumed.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class DraggablePickerDragHandler(
    private val scope: CoroutineScope,
    private val animatableX: Animatable<Float, AnimationVector1D>,
    private val animatableY: Animatable<Float, AnimationVector1D>,
    private val lastX: Ref.FloatRef,
    private val lastY: Ref.FloatRef,
    private val touchSlopX: Float,
    private val touchSlopY: Float,
    private val lastUpdateTime: Ref.LongRef,
    private val flipOffset: Float,
    private val handleSize: Float,
    private val onPositionChanged: (Float, Float) -> Unit,
    private val isEndSide: MutableState<Boolean>,
    private val baseX: MutableFloatState,
    private val baseY: MutableFloatState
) : (PointerInputChange, Offset) -> Unit {

    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        scope.launch(block = SelectionLayerDraggablePickerClosure2x1x4x1(animatableX, dragAmount, animatableY))

        val newX = dragAmount.x + animatableX.value
        val newY = dragAmount.y + animatableY.value

        if (abs(newX - lastX.element) >= touchSlopX || abs(newY - lastY.element) >= touchSlopY) {
            val now = System.currentTimeMillis()
            if (now - lastUpdateTime.element >= 50L) {   // ~20 FPS
                lastUpdateTime.element = now
                lastX.element = newX
                lastY.element = newY
                // End-side handles shift by flipOffset, and y moves down half a handle: baseX 100,
                // newX 20 and flipOffset 30 give x 150; baseY 200, newY 10 and handleSize 40 give
                // y 230.
                val xAdj = if (isEndSide.value) flipOffset else 0f
                onPositionChanged(baseX.floatValue + newX + xAdj, baseY.floatValue + newY + (handleSize / 2f))
            }
        }
        change.consume()
    }
}
