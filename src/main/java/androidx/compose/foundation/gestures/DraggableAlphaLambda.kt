/*
 * Runs one of two actions chosen by tag: tag 0 passes a Float argument to the function held in the
 * state, and any other tag sets a graphics layer's alpha.
 */
package androidx.compose.foundation.gestures

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class DraggableAlphaLambda(
    @JvmField val state: State<*>,
    @JvmField val tag: Int
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        if (tag == 0) {
            (this.state.value as (Float) -> Any?).invoke(argument as Float)
            return Unit
        }

        val scope = argument as GraphicsLayerScope
        // For example, a state value of 90 keeps alpha at 1, while 90.5 hides the layer.
        scope.alpha = if ((this.state.value as Number).toFloat() <= 90.0f) 1.0f else 0.0f

        return Unit
    }
}
