package androidx.compose.material3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Shared graphics-layer block. Kind 5 (the shared transition box) moves the layer by two
 * animated offsets: first is the x offset, second the y offset, both in pixels. The values are
 * read inside the layer, so animating them invalidates only drawing.
 */
class GraphicsLayerBlock(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (GraphicsLayerScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: GraphicsLayerScope) {
        when (kind) {
            5 -> {
                val offsetX = first as Animatable<Float, AnimationVector1D>
                val offsetY = second as Animatable<Float, AnimationVector1D>
                scope.translationX = offsetX.value
                scope.translationY = offsetY.value
            }
            else -> throw IllegalArgumentException("unknown graphics layer block $kind")
        }
    }
}
