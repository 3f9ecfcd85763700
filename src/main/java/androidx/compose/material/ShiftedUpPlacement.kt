/*
 * Places the wrapped placeable at x 0 and b pixels above the origin; for example, b = 8 places it
 * at y = -8.
 */
package androidx.compose.material

import androidx.compose.ui.layout.Placeable

/** Places [a] shifted up by [b] pixels. */
class ShiftedUpPlacement(
    @JvmField val a: Placeable,
    @JvmField val b: Int
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        val placeable = a
        val offset = -b
        with(scope) {
            placeable.place(0, offset)
        }
    }
}
