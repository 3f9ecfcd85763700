/*
 * Places three already measured placeables at coordinates captured at construction, in first,
 * second, third order. With equal zIndex, later placements draw above earlier ones.
 */
package androidx.compose.material3

import androidx.compose.ui.layout.Placeable

class PlaceThreeLambda(
    public val firstX: Int,
    public val firstY: Int,
    public val secondX: Int,
    public val secondY: Int,
    public val thirdX: Int,
    public val thirdY: Int,
    public val firstPlaceable: Placeable,
    public val secondPlaceable: Placeable,
    public val thirdPlaceable: Placeable
) : (Placeable.PlacementScope) -> Unit {
    override public operator fun invoke(p1: Placeable.PlacementScope): Unit {
        // placeRelative mirrors x in right-to-left layouts, so each x counts from the start edge.
        with(p1) {
            firstPlaceable.placeRelative(
                x = firstX,
                y = firstY
            )
            secondPlaceable.placeRelative(
                x = secondX,
                y = secondY
            )
            thirdPlaceable.placeRelative(
                x = thirdX,
                y = thirdY
            )
        }
    }
}
