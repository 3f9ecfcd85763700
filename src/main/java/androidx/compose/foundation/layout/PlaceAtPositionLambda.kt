package androidx.compose.foundation.layout

import androidx.compose.ui.layout.Placeable

class PlaceAtPositionLambda(
    val offsetX: Int,
    val offsetY: Int,
    val placeable: Placeable,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // place uses absolute offsets, so offsetX is not mirrored in right-to-left layouts.
        with(scope) { placeable.place(offsetX, offsetY) }
    }
}
