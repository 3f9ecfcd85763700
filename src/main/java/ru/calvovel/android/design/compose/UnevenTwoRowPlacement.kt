/*
 * Places the two halves from the count-based split in two rows, each restarting at the start
 * padding and advancing x by item width plus horizontal spacing. Positions go through
 * placeRelative, so they mirror in a right-to-left layout.
 */
package ru.calvovel.android.design.compose

import androidx.compose.ui.layout.Placeable

class UnevenTwoRowPlacement(
    private val startPadding: Int,
    private val firstRow: List<Placeable>,
    private val secondRow: List<Placeable>,
    private val topPadding: Int,
    private val horizontalSpacingPx: Int,
    private val firstRowMaxHeight: Int,
    private val verticalSpacingPx: Int
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope): Unit = with(scope) {
        var currentX = startPadding
        val firstRowY = topPadding

        for (placeable in firstRow) {
            placeable.placeRelative(
                x = currentX,
                y = firstRowY
            )
            currentX += placeable.width + horizontalSpacingPx
        }

        currentX = startPadding
        // The second row's y depends only on the first row's tallest item, so shorter first-row
        // items leave blank space beneath them instead of pulling the second row up.
        val secondRowY = topPadding + firstRowMaxHeight + verticalSpacingPx

        for (placeable in secondRow) {
            placeable.placeRelative(
                x = currentX,
                y = secondRowY
            )
            currentX += placeable.width + horizontalSpacingPx
        }
    }
}
