package androidx.compose.material3

import androidx.compose.runtime.State
import androidx.compose.ui.layout.Placeable

/**
 * Placement of the segmented button's interactionZIndex layout: the child is placed at the origin with a z-index of
 * the interaction count plus 5 when the button is checked, so the pressed or checked segment draws above its neighbours.
 */
internal class SegmentedButtonPlacementLambda(
    @JvmField val a: State<Float>,
    @JvmField val b: Boolean,
    @JvmField val c: Placeable,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        val zIndex = a.value + if (b) 5f else 0f
        with(scope) { c.place(0, 0, zIndex) }
    }
}
