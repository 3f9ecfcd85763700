/*
 * Places a required placeable a at x 0, y b, then optional placeables c at (d, e) and f at (g, h),
 * skipping each one that is null.
 */
package androidx.compose.material3

import androidx.compose.ui.layout.Placeable

class OptionalPlaceablesPlacementLambda(
    @JvmField val a: Placeable,
    @JvmField val b: Int,
    @JvmField val c: Placeable?,
    @JvmField val d: Int,
    @JvmField val e: Int,
    @JvmField val f: Placeable?,
    @JvmField val g: Int,
    @JvmField val h: Int,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(p1: Placeable.PlacementScope) {
        with(p1) {
            // placeRelative mirrors x in right-to-left layouts, so x 0 sits at the start edge.
            a.placeRelative(0, b)
        }
        c?.also {
            with(p1) {
                it.placeRelative(d, e)
            }
        }
        f?.also {
            with(p1) {
                it.placeRelative(g, h)
            }
        }
    }
}
