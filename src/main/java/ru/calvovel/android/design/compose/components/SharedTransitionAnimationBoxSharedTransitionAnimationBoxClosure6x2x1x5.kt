/*
 * Fades backgroundAlpha linearly to 0 over hideDurationMillis with no delay, and suspends until
 * the fade ends or the coroutine is cancelled.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

internal class SharedTransitionAnimationBoxSharedTransitionAnimationBoxClosure6x2x1x5(
    private val backgroundAlpha: Animatable<Float, AnimationVector1D>,
    private val hideDurationMillis: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The tween starts from whatever alpha is current, so a hide that begins mid-show fades
        // from that partial value rather than jumping first.
        backgroundAlpha.animateTo(
            targetValue = 0f,
            animationSpec = tween(
                durationMillis = hideDurationMillis,
                delayMillis = 0,
                easing = LinearEasing
            )
        )
    }
}
