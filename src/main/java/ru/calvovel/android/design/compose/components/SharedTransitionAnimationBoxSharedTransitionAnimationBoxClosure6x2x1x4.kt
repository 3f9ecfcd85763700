/*
 * Moves offsetY linearly to initialY plus a quarter of sizePx over hideDurationMillis with no
 * delay, and suspends until the move ends or is cancelled.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

internal class SharedTransitionAnimationBoxSharedTransitionAnimationBoxClosure6x2x1x4(
    private val offsetY: Animatable<Float, AnimationVector1D>,
    private val initialY: Float,
    private val sizePx: Float,
    private val hideDurationMillis: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If the height halves alongside this move, the quarter shift keeps the vertical centre in
        // place: initialY 40 and sizePx 120 give 70, so the span 70..130 is centred on 100, like
        // 40..160.
        offsetY.animateTo(
            targetValue = initialY + sizePx / 4,
            animationSpec = tween(
                durationMillis = hideDurationMillis,
                delayMillis = 0,
                easing = LinearEasing
            )
        )
    }
}
