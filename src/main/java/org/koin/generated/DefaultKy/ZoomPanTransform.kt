/*
 * Applies one transform-gesture step to zoom, pan and list scroll. It scales the stored zoom and
 * clamps it to 1..2, then moves the stored offset by the pan, scaled to the new zoom and kept
 * within ±maxX and ±maxY. Finally it launches a list scroll in the given scope.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ZoomPanTransform(
    val scope: CoroutineScope,
    val scaleState: MutableState<Float>,
    val offsetState: MutableState<Offset>,
    val maxX: State<Float>,
    val maxY: State<Float>,
    val listState: LazyListState,
) : Lambda<Unit>(4), Function4<Offset, Offset, Float, Float, Unit> {

    public override fun invoke(centroid: Offset, pan: Offset, zoom: Float, rotation: Float) {
        val dynamicPanSensitivity: Float = if (zoom > 1.1f) 2f else 1f
        // Zooms above 1.1 are squared and others are used as is. Scale 1.2 with zoom 1.2 gives 1.2
        // × 1.44 = 1.728, scale 1.2 with zoom 1.05 gives 1.26, and the result never leaves 1..2.
        val newScale: Float = (readScale(scaleState) * zoom.pow(dynamicPanSensitivity)).coerceIn(1f, 2f)
        val panFactor: Float = 0.5f + newScale
        val newOffset: Offset = Offset(offsetState.value.x + (pan.x * panFactor), offsetState.value.y + (pan.y * panFactor))
        scaleState.value = newScale
        // coerceIn needs maxX and maxY to be non-negative; a negative bound makes an empty range
        // and throws.
        offsetState.value = Offset(newOffset.x.coerceIn(-maxX.value, maxX.value), newOffset.y.coerceIn(-maxY.value, maxY.value))
        // readScale runs after the assignment, so the new scale is used: pan.y 30 at scale 1.5
        // scrolls 20.
        val scrollDelta: Float = pan.y / readScale(scaleState)
        scope.launch { listState.scrollBy(scrollDelta) }
    }
}

/**
 * Reads the current zoom scale from its state.
 */
private fun readScale(scaleState: State<Float>): Float = scaleState.value
