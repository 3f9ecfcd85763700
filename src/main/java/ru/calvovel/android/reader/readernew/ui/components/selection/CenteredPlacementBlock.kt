/*
 * Places one measured child centred across the maximum width, at a fixed vertical offset, as the
 * placement lambda of a layout.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.ranges.coerceAtLeast

class CenteredPlacementBlock(
    private val constraints: Constraints,
    private val placeable: Placeable,
    private val yOffset: Int
): (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // With maxWidth 1080 and width 400, x is 340; a child wider than maxWidth gets x 0
            // instead of a negative value.
            placeable.placeRelative(
                x = ((constraints.maxWidth - placeable.width) / 2).coerceAtLeast(0),
                y = yOffset
            )
        }
    }
}
