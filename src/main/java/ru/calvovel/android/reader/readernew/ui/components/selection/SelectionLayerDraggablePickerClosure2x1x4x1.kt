/*
 * Suspend block that adds one drag delta to a picker's X and Y offsets by snapping, so the picker
 * follows the pointer without animation.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

internal class SelectionLayerDraggablePickerClosure2x1x4x1(
    private val dragOffsetX: Animatable<Float, AnimationVector1D>,
    private val amount: Offset,
    private val dragOffsetY: Animatable<Float, AnimationVector1D>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // From an X offset of 10 and an amount.x of 4, X becomes 14.
        dragOffsetX.snapTo(dragOffsetX.value + amount.x)
        dragOffsetY.snapTo(dragOffsetY.value + amount.y)
    }
}
