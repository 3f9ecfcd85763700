/*
 * Places up to three placeables in one placement pass. The optional first one goes at offsets
 * derived from firstX, firstY, the constant 2 and the placeable itself, then the second and third
 * go at their stored coordinates.
 */
package androidx.compose.material3

import androidx.compose.material.PlaceableAlignment
import androidx.compose.ui.layout.Placeable
import placement.PlaceableOffsets

class PlaceablePlacementLambda(
    val secondX: Int,
    val secondY: Int,
    val thirdX: Int,
    val thirdY: Int,
    val firstX: Int,
    val firstY: Int,
    val firstPlaceable: Placeable?,
    val secondPlaceable: Placeable,
    val thirdPlaceable: Placeable
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // When firstPlaceable is null, only the other two are placed. Later placements draw
            // over earlier ones, so the second and third appear above the first wherever they
            // overlap.
            firstPlaceable?.let { placeable ->
                val xOffset = PlaceableOffsets.horizontalOffset(firstX, 2, placeable)
                val yOffset = PlaceableAlignment.verticalOffset(firstY, 2, placeable)
                // placeRelative mirrors x in right-to-left layouts, and the same applies to all
                // three placements.
                placeable.placeRelative(xOffset, yOffset)
            }
            secondPlaceable.placeRelative(secondX, secondY)
            thirdPlaceable.placeRelative(thirdX, thirdY)
        }
    }
}
