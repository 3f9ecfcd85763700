/*
 * Turns the end of a drag into a coroutine on the given scope that works on the page's pan and
 * zoom. invoke receives start and end positions plus x and y velocities, and hands the end
 * position, the x velocity, the three animatables, the zoom and pan states and the container size
 * to PdfPageListListPdfPagesModifierClosure2x1x1x1, which runs as the launched block.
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
 * Gesture callback that launches the zoom/pan update of the page list.
 */
class PageDragEndLauncher(
    private val panXAnim: Animatable<Float, AnimationVector1D>,
    private val panYAnim: Animatable<Float, AnimationVector1D>,
    private val scaleAnim: Animatable<Float, AnimationVector1D>,
    private val zoomState: MutableFloatState,
    private val panXState: MutableFloatState,
    private val panYState: MutableFloatState,
    private val containerSize: MutableState<IntSize>,
    private val scope: CoroutineScope,
) : Function4<Offset, Offset, Float, Float, Unit> {
    override fun invoke(start: Offset, end: Offset, velX: Float, velY: Float) {
        // launch returns at once, so the gesture callback never waits for the update, and the
        // scope's lifetime bounds the work.
        scope.launch(
            block = PdfPageListListPdfPagesModifierClosure2x1x1x1(
                zoomState,
                velX,
                panXAnim,
                end,
                panYAnim,
                scaleAnim,
                panXState,
                panYState,
                containerSize,
            )
        )
    }
}
