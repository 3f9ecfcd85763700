/*
 * Applies one pinch-and-pan gesture step to a zoom state. The scale is multiplied by the gesture
 * zoom and clamped, and the pan is scaled and added to the animated offsets. The animations and
 * the plain states are then set to the same values, so both stay in sync. Bounds are computed from
 * the new scale before any value is written.
 */
package ru.calvovel.android.feature.pdfreader.ui.pages

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope

class PdfPageListListPdfPagesModifierClosure2x1x1x1(
    private val scale: MutableFloatState,
    private val zoom: Float,
    private val offsetXAnim: Animatable<Float, AnimationVector1D>,
    private val pan: Offset,
    private val offsetYAnim: Animatable<Float, AnimationVector1D>,
    private val scaleAnim: Animatable<Float, AnimationVector1D>,
    private val offsetX: MutableFloatState,
    private val offsetY: MutableFloatState,
    private val containerSize: MutableState<IntSize>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Scale stays within 1x to 3x; for example, a scale of 2 with a zoom of 2 gives 4, which
        // becomes 3.
        val newScale = (scale.value * zoom).coerceIn(1f, 3f)
        // Offsets are bounded by half of the extra size the zoomed content takes over the container.
        val maxX = (newScale - 1) * containerSize.value.width / 2
        val maxY = (newScale - 1) * containerSize.value.height / 2
        // The offset starts from the animated value, not the plain state, and the pan is
        // multiplied by the new scale. With a width of 1000 and a scale of 3, maxX is 1000, so a
        // pan of 500 from 0 gives 1500, which is clamped to 1000.
        val newOffsetX = (offsetXAnim.value + pan.x * newScale).coerceIn(-maxX, maxX)
        val newOffsetY = (offsetYAnim.value + pan.y * newScale).coerceIn(-maxY, maxY)
        // Each value is snapped rather than animated, so the gesture step takes effect at once.
        scaleAnim.snapTo(newScale)
        scale.value = newScale
        offsetXAnim.snapTo(newOffsetX)
        offsetYAnim.snapTo(newOffsetY)
        offsetX.value = newOffsetX
        offsetY.value = newOffsetY
    }
}
