/*
 * Places a stored Placeable at a fixed offset when invoked with a placement scope; the kind chosen
 * at construction picks which placement call runs.
 */
package androidx.compose.foundation

import androidx.compose.animation.core.TweenSpec

import androidx.compose.ui.layout.Placeable

// kind 0 places with a layer, any other kind places plainly
class PlaceAtOffsetLambda(
    val placeable: Placeable,
    val offsetX: Int,
    val offsetY: Int,
    val kind: Int
) : Function1<Any?, Unit>
{
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The argument must be a Placeable.PlacementScope; any other value throws
                // ClassCastException before anything is placed.
                with(p1 as Placeable.PlacementScope) {
                    placeable.placeRelativeWithLayer(offsetX, offsetY)
                }
            }
            else -> {
                val spec: TweenSpec<Float> = TweenSpec(durationMillis = 256)
                with(p1 as Placeable.PlacementScope) {
                    placeable.placeRelative(offsetX, offsetY)
                }
            }
        }
    }
}
