/*
 * Runs a hide animation as five coroutines launched into the caller's scope, each given one
 * animatable plus sizePx and hideDurationMillis, and for the offsets also the initial coordinate.
 * The object is itself the suspend lambda, so invoke receives the scope the jobs live in and
 * returns as soon as they are launched, without waiting. onHideAnimationStart fires before any
 * launch, while onHideAnimationFinish is tied only to the background-alpha job.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SharedTransitionAnimationBoxSharedTransitionAnimationBoxClosure6x2x1(
    private val animateHiding: Boolean,
    private val onHideAnimationStart: () -> Unit,
    private val width: Animatable<Float, AnimationVector1D>,
    private val sizePx: Float,
    private val hideDurationMillis: Int,
    private val height: Animatable<Float, AnimationVector1D>,
    private val offsetX: Animatable<Float, AnimationVector1D>,
    private val initialX: Float,
    private val offsetY: Animatable<Float, AnimationVector1D>,
    private val initialY: Float,
    private val backgroundAlpha: Animatable<Float, AnimationVector1D>,
    private val onHideAnimationFinish: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With animateHiding false, neither callback fires and nothing is launched.
        if (!animateHiding) return

        onHideAnimationStart()
        scope.launch(
            block = SharedTransitionAnimationBoxSharedTransitionAnimationBoxClosure6x2x1x1(
                width, sizePx, hideDurationMillis
            )
        )
        scope.launch(
            block = SharedTransitionAnimationBoxSharedTransitionAnimationBoxClosure6x2x1x2(
                height, sizePx, hideDurationMillis
            )
        )
        scope.launch(
            block = SharedTransitionAnimationBoxSharedTransitionAnimationBoxClosure6x2x1x3(
                offsetX, initialX, sizePx, hideDurationMillis
            )
        )
        scope.launch(
            block = SharedTransitionAnimationBoxSharedTransitionAnimationBoxClosure6x2x1x4(
                offsetY, initialY, sizePx, hideDurationMillis
            )
        )
        // The background fade decides when the hide animation is reported as finished.
        scope.launch(
            block = SharedTransitionAnimationBoxSharedTransitionAnimationBoxClosure6x2x1x5(
                backgroundAlpha, hideDurationMillis
            )
        ).apply {
            // invokeOnCompletion also runs if that job is cancelled or fails, so the finish
            // callback does not prove the fade ended, and it never waits for the four size and
            // offset jobs.
            invokeOnCompletion {
                onHideAnimationFinish()
            }
        }
    }
}
