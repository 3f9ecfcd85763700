/*
 * Applies a transform gesture's zoom and pan to three shared states; centroid and rotation are not
 * used.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Lambda
import kotlin.math.cos
import kotlin.math.sin

class ZoomPanTransformer(
    val zoom: MutableState<Float>,
    val offsetX: MutableState<Float>,
    val offsetY: MutableState<Float>
) : Lambda<Unit>(4), Function4<Offset, Offset, Float, Float, Unit> {
    override fun invoke(centroid: Offset, pan: Offset, zoomChange: Float, rotation: Float) {
        val newZoom = zoom.value * zoomChange
        // A change that would move zoom outside 1 to 2 is dropped entirely. For example, zoom 1.8
        // times 1.2 gives 2.16, so zoom stays at 1.8.
        if (newZoom in 1f..2f) {
            zoom.value = newZoom
        }
        // The pan is scaled by the zoom change and rotated by a fixed angle of zero
        val panX = pan.x * zoomChange
        val panY = pan.y * zoomChange
        // With an angle of zero, the cos and sin terms reduce to adding panX and panY unchanged.
        offsetX.value += (cos(0.0) * panX - sin(0.0) * panY).toFloat()
        offsetY.value += (cos(0.0) * panY + sin(0.0) * panX).toFloat()
    }
}
