/*
 * Pairs a vertical-offset Animatable with a duration, and returns to the caller only once its
 * tween toward 0 finishes or is cancelled.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

// Animates the vertical offset back to zero.
internal class SharedTransitionAnimationBoxSharedTransitionAnimationBoxClosure6x1x1x2(
    private val offsetY: Animatable<Float, AnimationVector1D>,
    private val showDurationMillis: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // FastOutSlowInEasing covers most of the distance early. For example, a value of 300f
        // falls quickly toward 0 and settles gently at the end of showDurationMillis.
        offsetY.animateTo(
            targetValue = 0f,
            animationSpec = tween(
                durationMillis = showDurationMillis,
                easing = FastOutSlowInEasing
            )
        )
    }
}
