/*
 * Animates a zoom and pan step. Three Animatables move toward their targets as sibling coroutines
 * launched in the supplied scope. The float states are written only after all three finish. While
 * the animation runs, the states keep their old values.
 */
package ru.calvovel.android.feature.pdfreader.ui.pages

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Runs the scale and offset animations in parallel, then stores the targets in the states.
class PdfPageListListPdfPagesModifierClosure3x1x1x1(
    private val scale: MutableFloatState,
    private val targetScale: Float,
    private val offsetX: MutableFloatState,
    private val targetOffsetX: Float,
    private val offsetY: MutableFloatState,
    private val targetOffsetY: Float,
    private val scaleAnim: Animatable<Float, AnimationVector1D>,
    private val offsetXAnim: Animatable<Float, AnimationVector1D>,
    private val offsetYAnim: Animatable<Float, AnimationVector1D>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // awaitAll suspends until all three 300 ms tweens complete. Scale uses
        // FastOutSlowInEasing, while the offsets use the default easing of tween. If any animation
        // fails, or the caller is cancelled, awaitAll throws and the writes below never run.
        awaitAll(
            scope.async { scaleAnim.animateTo(targetScale, tween(300, easing = FastOutSlowInEasing)) },
            scope.async { offsetXAnim.animateTo(targetOffsetX, tween(300)) },
            scope.async { offsetYAnim.animateTo(targetOffsetY, tween(300)) }
        )
        // The states jump to the exact targets in one step, after the Animatables have already
        // arrived there.
        scale.floatValue = targetScale
        offsetX.floatValue = targetOffsetX
        offsetY.floatValue = targetOffsetY
    }
}
