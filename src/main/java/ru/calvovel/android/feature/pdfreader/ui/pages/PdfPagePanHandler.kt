/*
 * Handles a tap by toggling the page zoom between 1x and 3x. It picks the target scale from the
 * current animated scale and derives a matching pan offset from the tap position and page size. It
 * then launches a coroutine whose block receives the zoom and offset states, the targets and the
 * three animatables.
 */
package ru.calvovel.android.feature.pdfreader.ui.pages

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PdfPagePanHandler(
    private val scaleAnimatable: Animatable<Float, AnimationVector1D>,
    private val panXAnimatable: Animatable<Float, AnimationVector1D>,
    private val panYAnimatable: Animatable<Float, AnimationVector1D>,
    private val zoomScale: MutableFloatState,
    private val offsetXState: MutableFloatState,
    private val offsetYState: MutableFloatState,
    private val pageSize: MutableState<IntSize>,
    private val scope: CoroutineScope,
) : (Offset) -> Unit {
    override fun invoke(tapPosition: Offset) {
        val currentScale = scaleAnimatable.value
        // Any scale above 1 counts as zoomed, so a tap resets to 1. At exactly 1 or below, a tap
        // zooms to 3.
        val targetScale = if (currentScale > 1.0f) 1.0f else 3.0f

        val centerX = pageSize.value.width / 2f
        val centerY = pageSize.value.height / 2f
        val (targetOffsetX, targetOffsetY) = if (targetScale == 1f) {
            0f to 0f
        } else {
            val extraScale = targetScale - 1
            val maxTranslateX = pageSize.value.width * extraScale / 2f
            val maxTranslateY = pageSize.value.height * extraScale / 2f
            // Each offset is extraScale, clamped to plus or minus half the enlarged overflow,
            // times the tap's distance from the centre. For a 1000x2000 page tapped at (200, 500),
            // extraScale 2 gives offsets 2*(500-200)=600 and 2*(1000-500)=1000.
            extraScale.coerceIn(
                -maxTranslateX,
                maxTranslateX
            ) * (centerX - tapPosition.x) to extraScale.coerceIn(
                -maxTranslateY,
                maxTranslateY
            ) * (centerY - tapPosition.y)
        }
        scope.launch(
            block = PdfPageListListPdfPagesModifierClosure3x1x1x1(
                zoomScale,
                targetScale,
                offsetXState,
                targetOffsetX,
                offsetYState,
                targetOffsetY,
                scaleAnimatable,
                panXAnimatable,
                panYAnimatable
            )
        )
    }
}
