/*
 * Places all items in one row at the top padding, each starting where the previous one ended plus
 * the spacing. For example, widths 100 and 80 with spacing 10 from start 16 go at x 16 and 126.
 */
package ru.calvovel.android.design.compose

import androidx.compose.ui.layout.Placeable

class SingleRowPlacement(
    private val startPadding: Int,
    private val placeables: List<Placeable>,
    private val topPadding: Int,
    private val horizontalSpacingPx: Int
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope): Unit = with(scope) {
        var currentX = startPadding
        for (placeable in placeables) {
            placeable.placeRelative(
                x = currentX,
                y = topPadding
            )
            currentX += placeable.width + horizontalSpacingPx
        }
    }
}
