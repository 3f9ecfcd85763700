/*
 * Sets a graphics layer's Z rotation in degrees from a Compose State holding any Number, converted
 * to Float.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class RotationLayerBlock(
    private val rotationState: State<Number>
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.rotationZ = rotationState.value.toFloat()
    }
}
