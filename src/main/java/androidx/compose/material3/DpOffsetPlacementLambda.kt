/*
 * Places one placeable shifted right by a dp offset, converted to pixels with the measure scope's
 * density, at y zero.
 */
package androidx.compose.material3

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

public class DpOffsetPlacementLambda(
    @JvmField val placeable: Placeable,
    @JvmField val measureScope: MeasureScope,
    @JvmField val offset: Float,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        // The offset is stored as a raw Dp value
        val x = with(measureScope) { Dp(offset).roundToPx() }
        // The placeable is placed with place, not placeRelative, so the x offset is not mirrored
        // in right-to-left layouts.
        with(scope) { placeable.place(x, 0) }
    }
}
