/*
 * Keeps the height Animatable, its target and a duration. Invoking it suspends until the height
 * eases to screenHeightPx or the animation is cancelled.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

// Animates the height up to the screen height.
internal class SharedTransitionAnimationBoxSharedTransitionAnimationBoxClosure6x1x1x4(
    private val height: Animatable<Float, AnimationVector1D>,
    private val screenHeightPx: Float,
    private val showDurationMillis: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If height already equals screenHeightPx, the tween has no distance to cover, and the
        // value stays put for the whole run. Otherwise it eases up or down to that target.
        height.animateTo(
            targetValue = screenHeightPx,
            animationSpec = tween(
                durationMillis = showDurationMillis,
                easing = FastOutSlowInEasing
            )
        )
    }
}
