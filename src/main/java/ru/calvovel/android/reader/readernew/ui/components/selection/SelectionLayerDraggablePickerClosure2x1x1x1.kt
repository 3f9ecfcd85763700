/*
 * Suspend block that resets a picker's X and Y drag offsets to zero at once, with no animation; X
 * is snapped before Y.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

internal class SelectionLayerDraggablePickerClosure2x1x1x1(
    private val dragOffsetX: Animatable<Float, AnimationVector1D>,
    private val dragOffsetY: Animatable<Float, AnimationVector1D>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        dragOffsetX.snapTo(0f)
        dragOffsetY.snapTo(0f)
    }
}
