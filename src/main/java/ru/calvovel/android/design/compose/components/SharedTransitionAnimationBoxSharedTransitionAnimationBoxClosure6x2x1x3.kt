/*
 * Moves offsetX linearly to initialX plus a quarter of sizePx over hideDurationMillis with no
 * delay, and suspends until the move ends or is cancelled.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

internal class SharedTransitionAnimationBoxSharedTransitionAnimationBoxClosure6x2x1x3(
    private val offsetX: Animatable<Float, AnimationVector1D>,
    private val initialX: Float,
    private val sizePx: Float,
    private val hideDurationMillis: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If the width shrinks from sizePx to sizePx / 2 at the same time, a quarter shift keeps
        // the centre fixed: initialX 100 and sizePx 200 give 150, so the span 150..250 is centred
        // on 200, like 100..300.
        offsetX.animateTo(
            targetValue = initialX + sizePx / 4,
            animationSpec = tween(
                durationMillis = hideDurationMillis,
                delayMillis = 0,
                easing = LinearEasing
            )
        )
    }
}
