/*
 * Keeps the width Animatable, its target and a duration. Invoking it suspends until the width has
 * eased to screenWidthPx or the animation is cancelled.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

// Animates the width up to the screen width.
internal class SharedTransitionAnimationBoxSharedTransitionAnimationBoxClosure6x1x1x3(
    private val width: Animatable<Float, AnimationVector1D>,
    private val screenWidthPx: Float,
    private val showDurationMillis: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The target is absolute, not a delta. For example, starting at 200f with screenWidthPx
        // 1080f over 500 ms, the width grows 880 px, mostly in the early part of the tween.
        width.animateTo(
            targetValue = screenWidthPx,
            animationSpec = tween(
                durationMillis = showDurationMillis,
                easing = FastOutSlowInEasing
            )
        )
    }
}
