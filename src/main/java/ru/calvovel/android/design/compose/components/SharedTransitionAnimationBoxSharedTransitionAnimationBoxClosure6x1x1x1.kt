/*
 * Holds one Animatable and a duration, and runs a single tween on it when invoked as a suspend
 * function. The call returns only after that tween reaches its target or is cancelled.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

// Animates the horizontal offset back to zero.
internal class SharedTransitionAnimationBoxSharedTransitionAnimationBoxClosure6x1x1x1(
    private val offsetX: Animatable<Float, AnimationVector1D>,
    private val showDurationMillis: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Starting animateTo cancels any animation already running on offsetX, so the latest call
        // decides where the value ends up.
        offsetX.animateTo(
            targetValue = 0f,
            animationSpec = tween(
                durationMillis = showDurationMillis,
                easing = FastOutSlowInEasing
            )
        )
    }
}
