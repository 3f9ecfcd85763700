/*
 * Serves as a transform-gesture callback. Each call launches a coroutine in the given scope whose
 * block receives the gesture's pan and zoom together with the zoom and offset states, the three
 * animatables and the zoomed flag. Each gesture event starts its own coroutine.
 */
package ru.calvovel.android.feature.pdfreader.ui.pages

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PdfPageZoomAnimator(
    private val zoomAnimatable: Animatable<Float, AnimationVector1D>,
    private val panXAnimatable: Animatable<Float, AnimationVector1D>,
    private val panYAnimatable: Animatable<Float, AnimationVector1D>,
    private val zoomScale: MutableFloatState,
    private val offsetX: MutableFloatState,
    private val offsetY: MutableFloatState,
    private val isZoomed: MutableState<Boolean>,
    private val scope: CoroutineScope,
) : (Offset, Offset, Float, Float) -> Unit {
    override fun invoke(centroid: Offset, pan: Offset, zoom: Float, rotation: Float) {
        // The scope sets the lifetime, so cancelling it also cancels any block still running.
        scope.launch(
            block = PdfPageListListPdfPagesModifierClosure2x1x1x1(
                zoomScale,
                zoom,
                zoomAnimatable,
                pan,
                panXAnimatable,
                panYAnimatable,
                offsetX,
                offsetY,
                isZoomed
            )
        )
    }
}
