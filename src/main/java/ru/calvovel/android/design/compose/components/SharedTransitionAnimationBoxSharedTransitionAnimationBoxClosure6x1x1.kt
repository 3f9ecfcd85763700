/*
 * Starts the show animation by calling onShowAnimationStart and then launching five concurrent
 * child jobs in the given scope, one each for offsetX, offsetY, width, height and backgroundAlpha,
 * all given showDurationMillis. invoke returns as soon as the jobs are launched, not when they
 * end.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SharedTransitionAnimationBoxSharedTransitionAnimationBoxClosure6x1x1(
    private val onShowAnimationStart: () -> Unit,
    private val offsetX: Animatable<Float, AnimationVector1D>,
    private val showDurationMillis: Int,
    private val offsetY: Animatable<Float, AnimationVector1D>,
    private val width: Animatable<Float, AnimationVector1D>,
    private val screenWidthPx: Float,
    private val height: Animatable<Float, AnimationVector1D>,
    private val screenHeightPx: Float,
    private val backgroundAlpha: Animatable<Float, AnimationVector1D>,
    private val onShowAnimationFinish: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * The completion handler runs whether the alpha job finishes or is cancelled, so
     * onShowAnimationFinish also fires if the scope is cancelled mid-animation, and it never waits
     * for the other four jobs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Called before any launch, so it always precedes all five jobs.
        onShowAnimationStart()
        scope.launch(block = SharedTransitionAnimationBoxSharedTransitionAnimationBoxClosure6x1x1x1(offsetX, showDurationMillis))
        scope.launch(block = SharedTransitionAnimationBoxSharedTransitionAnimationBoxClosure6x1x1x2(offsetY, showDurationMillis))
        scope.launch(
            block = SharedTransitionAnimationBoxSharedTransitionAnimationBoxClosure6x1x1x3(width, screenWidthPx, showDurationMillis)
        )
        scope.launch(
            block = SharedTransitionAnimationBoxSharedTransitionAnimationBoxClosure6x1x1x4(height, screenHeightPx, showDurationMillis)
        )
        // The show animation counts as finished once the background fade job completes
        scope.launch(
            block = SharedTransitionAnimationBoxSharedTransitionAnimationBoxClosure6x1x1x5(backgroundAlpha, showDurationMillis)
        ).invokeOnCompletion { _ ->
            onShowAnimationFinish()
        }
    }
}
