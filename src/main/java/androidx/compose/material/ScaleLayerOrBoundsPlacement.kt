/*
 * Holds one single-argument function class with two behaviours chosen by caseIndex. Case 0 is a
 * graphics-layer block that copies the current scale, alpha and transform origin from three
 * captured states. Any other index is a placement block that positions a captured Placeable at an
 * offset taken from an animate-bounds node. That node's scale conversion and lookahead scope are
 * read through reflection on every call.
 */
package androidx.compose.material

import androidx.compose.ui.layout.LookaheadScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.material3.adaptive.layout.convertOffsetToCurrentCoordinates
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntRect

/** Shared function object whose behaviour is chosen by [caseIndex]. */
class ScaleLayerOrBoundsPlacement(
    @JvmField val captured: Any?,
    @JvmField val secondCaptured: Any?,
    @JvmField val thirdCaptured: Any?,
    @JvmField val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // All three casts are unchecked, so a wrong state type only fails when its value
                // is used.
                val transformOriginState = captured as MutableState<TransformOrigin>
                val scaleState = secondCaptured as State<Float>
                val alphaState = thirdCaptured as State<Float>
                (p1 as GraphicsLayerScope).apply {
                    // One scale value feeds both axes, so the layer always scales uniformly about
                    // the transform origin.
                    scaleX = scaleState.value
                    scaleY = scaleState.value
                    alpha = alphaState.value
                    transformOrigin = transformOriginState.value
                }
            }

            else -> {
                // captured must be non-null, or the !! throws; the getters are looked up again on
                // each invocation, not cached.
                val offsetSource = AnimateBoundsNodeValues(captured!!)
                val bounds = secondCaptured as IntRect
                val placeable = thirdCaptured as Placeable
                with(p1 as Placeable.PlacementScope) {
                    // With no coordinates in this placement scope the placeable is not placed at
                    // all.
                    if (coordinates != null) {
                        // Example: bounds (10, 20, 110, 220) gives topLeft (10, 20); it goes
                        // through the node's scale conversion, then is mapped into the current
                        // coordinates using the node's lookahead scope.
                        placeable.place(
                            convertOffsetToCurrentCoordinates(
                                offsetSource.p.invoke(bounds.topLeft),
                                offsetSource.q,
                            ),
                        )
                    }
                }
            }
        }
    }
}

// The adaptive layout's AnimateBoundsNode (private in its file): its scale conversion and lookahead scope, read
// through the node's public getters.
private class AnimateBoundsNodeValues(node: Any) {
    /**
     * getMethod only finds public methods, so both values depend on these getters existing under
     * exactly these names; a missing one throws NoSuchMethodException.
     */
    @Suppress("UNCHECKED_CAST")
    val p: (IntOffset) -> IntOffset = node.javaClass.getMethod("getScaleConversion").apply { isAccessible = true }.invoke(node) as (IntOffset) -> IntOffset
    val q: LookaheadScope = node.javaClass.getMethod("getLookaheadScope").apply { isAccessible = true }.invoke(node) as LookaheadScope
}
