/*
 * Shrinks height to half of sizePx with a linear, undelayed tween of hideDurationMillis, and
 * suspends until the animation ends or is cancelled.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

internal class SharedTransitionAnimationBoxSharedTransitionAnimationBoxClosure6x2x1x2(
    private val height: Animatable<Float, AnimationVector1D>,
    private val sizePx: Float,
    private val hideDurationMillis: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any running animation on this Animatable is cancelled and the tween starts from the
        // current height; for example, sizePx 240 gives a target of 120.
        height.animateTo(
            targetValue = sizePx / 2,
            animationSpec = tween(
                durationMillis = hideDurationMillis,
                delayMillis = 0,
                easing = LinearEasing
            )
        )
    }
}
