package androidx.compose.foundation.layout

import androidx.compose.ui.layout.Placeable

class PlaceRelativeAtOriginLambda(
    val placeable: Placeable,
    val caseId: Int
) : (Placeable.PlacementScope) -> Unit {
    /**
     * Both cases place at the origin; placeRelative mirrors x in right-to-left layouts.
     */
    override fun invoke(scope: Placeable.PlacementScope) = when(caseId) {
        0 -> with(scope) { placeable.placeRelative(0, 0) }
        else -> with(scope) { placeable.placeRelative(0, 0) }
    }
}
