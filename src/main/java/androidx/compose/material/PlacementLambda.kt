package androidx.compose.material

import androidx.compose.ui.layout.Placeable

/**
 * Places [placeable] at horizontal offset 0 and vertical offset [y].
 */
class PlacementLambda(
    val placeable: Placeable,
    val y: Int
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // In right-to-left layouts placeRelative mirrors x, so 0 stays at the start edge.
            placeable.placeRelative(0, y)
        }
    }
}
