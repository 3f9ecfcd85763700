/*
 * Places one placeable at the x offset reported by a, clamped to the range b to c and rounded, at
 * y 0.
 */
package androidx.compose.material3

import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

internal class OpticalCenterPlacementLambda(
    @JvmField val a: ShapeWithHorizontalCenterOptically,
    @JvmField val b: Float,
    @JvmField val c: Float,
    @JvmField val d: Placeable,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(p1: Placeable.PlacementScope) {
        // coerceIn throws if b exceeds c; an offset of 12.6 with range 0 to 10 gives 10.
        val x: Int = a.offset().coerceIn(b, c).roundToInt()
        with(p1) {
            d.place(x, 0)
        }
    }
}
