package androidx.compose.material

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

/** Places a tab's text and/or icon, depending on which of them is present. */
class TabTextIconPlacement(
    @JvmField val a: Placeable?,
    @JvmField val b: Placeable?,
    @JvmField val c: MeasureScope,
    @JvmField val d: Int,
    @JvmField val e: Int,
    @JvmField val f: Int?,
    @JvmField val g: Int?
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(p1: Placeable.PlacementScope) {
        if (a != null && b != null) {
            // Only this branch reads f and g, so they may be null when one placeable is missing;
            // here both must be set or !! throws.
            TabKt.`_access$placeTextAndIcon`(p1, c, a, b, d, e, f!!, g!!)
        } else if (a != null) {
            TabKt.`_access$placeTextOrIcon`(p1, a, e)
        } else if (b != null) {
            TabKt.`_access$placeTextOrIcon`(p1, b, e)
        }
    }
}
