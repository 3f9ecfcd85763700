package app.graphics.alpha

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

// Applies the alpha held by [state] to a graphics layer; [kind] picks the lambda body.
class GraphicsLayerAlphaFunction(val state: State<*>, val kind: Int) : Function1<GraphicsLayerScope, Unit> {
    /**
     * The state must hold a Number; a null or non-numeric value throws on the cast.
     */
    override fun invoke(scope: GraphicsLayerScope) {
        when (kind) {
            0 -> scope.alpha = (state.value as Number).toFloat()
            else -> scope.alpha = (state.value as Number).toFloat()
        }
    }
}
