/*
 * Suspend block that glides a picker's two drag offsets to the target base, measured from the
 * session base, then calls onSettled and snaps both offsets to zero.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Animates both drag offsets toward the target base, then resets them once settled.
internal class SelectionLayerAnimatePickerToFinalBaseClosure(
    private val targetBaseX: () -> Float,
    private val sessionBaseX: Float,
    private val targetBaseY: () -> Float,
    private val sessionBaseY: Float,
    private val scope: CoroutineScope,
    private val onSettled: () -> Unit,
    private val dragOffsetX: Animatable<Float, *>,
    private val dragOffsetY: Animatable<Float, *>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // A target base of 120 with a session base of 100 animates the X offset to 20; the lambdas
        // are read only here.
        val targetX = targetBaseX() - sessionBaseX
        val targetY = targetBaseY() - sessionBaseY
        val animSpec = tween<Float>(durationMillis = 150)
        // Both axes animate at the same time in scope rather than one after the other.
        val xJob = scope.launch { dragOffsetX.animateTo(targetX, animSpec) }
        val yJob = scope.launch { dragOffsetY.animateTo(targetY, animSpec) }
        // Joining both jobs delays onSettled until each 150 ms animation has ended.
        xJob.join()
        yJob.join()
        onSettled()
        dragOffsetX.snapTo(0f)
        dragOffsetY.snapTo(0f)
    }
}
