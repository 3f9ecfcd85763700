/*
 * Places items in two rows, each beginning at the start padding and advancing x by each item's
 * width plus the horizontal spacing. Because positions go through placeRelative, they are mirrored
 * in a right-to-left layout.
 */
package ru.calvovel.android.design.compose

import androidx.compose.ui.layout.Placeable

class EvenTwoRowPlacement(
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
        // The second row sits below the first row's tallest item plus the gap: with top 8, height
        // 40 and spacing 12 it starts at y 60.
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
