/*
 * Toggles a page between 1x and 3x zoom on double tap. invoke derives the target zoom and pan from
 * the current animated scale, the container size and the tap position. It then launches
 * PdfPageListListPdfPagesModifierClosure3x1x1x1 on the scope with those targets and the states and
 * animatables it works on.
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

/**
 * Double-tap handler for Compose: calculates target zoom and pan offset, then launches the update.
 */
class PageZoomPanHandler(
    private val scaleAnim: Animatable<Float, AnimationVector1D>,
    private val panXAnim: Animatable<Float, AnimationVector1D>,
    private val panYAnim: Animatable<Float, AnimationVector1D>,
    private val zoomState: MutableFloatState,
    private val panXState: MutableFloatState,
    private val panYState: MutableFloatState,
    private val containerSize: MutableState<IntSize>,
    private val scope: CoroutineScope,
) : Function1<Offset, Unit> {
    override fun invoke(offset: Offset) {
        // Any scale above 1 goes back to 1; a scale of exactly 1 or below zooms to 3.
        val targetZoom = if (scaleAnim.value > 1.0f) 1.0f else 3.0f
        val targetPanX: Float
        val targetPanY: Float
        // Going back to 1x recentres the page, so both pans reset to 0.
        if (targetZoom == 1.0f) {
            targetPanX = 0f
            targetPanY = 0f
        } else {
            val factor = targetZoom - 1f
            val size = containerSize.value
            val cW = size.width.toFloat()
            val cH = size.height.toFloat()
            val maxOffsetX = cW * factor / 2f
            val maxOffsetY = cH * factor / 2f
            // Pan is factor times the tap's distance from the centre. For example, with a
            // 1000x2000 container, a tap at (200, 500) and factor 2, the pan is (600, 1000).
            // Clamping factor to maxOffset only matters when a side is under 2 px; an unmeasured 0
            // size gives a pan of 0.
            targetPanX = factor.coerceIn(-maxOffsetX, maxOffsetX) * (cW / 2f - offset.x)
            targetPanY = factor.coerceIn(-maxOffsetY, maxOffsetY) * (cH / 2f - offset.y)
        }
        scope.launch(
            block = PdfPageListListPdfPagesModifierClosure3x1x1x1(
                zoomState,
                targetZoom,
                panXState,
                targetPanX,
                panYState,
                targetPanY,
                scaleAnim,
                panXAnim,
                panYAnim,
            )
        )
    }
}
