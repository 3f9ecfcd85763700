/*
 * Holds the background-alpha Animatable and a duration. Invoking it suspends while the alpha eases
 * to 1f, and returns once that tween ends or is cancelled.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

// Fades the background in to full opacity.
internal class SharedTransitionAnimationBoxSharedTransitionAnimationBoxClosure6x1x1x5(
    private val backgroundAlpha: Animatable<Float, AnimationVector1D>,
    private val showDurationMillis: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The target is 1f whatever the start. For example, from 0f over 500 ms, the alpha rises
        // quickly at first and then slows as it nears full opacity.
        backgroundAlpha.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = showDurationMillis,
                easing = FastOutSlowInEasing
            )
        )
    }
}
