/*
 * Serves as a layout-coordinates callback that records the tallest laid-out height, converted from
 * pixels to dp with the given density, into a shared state.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class MaxHeightUpdater(
    private val density: Density,
    private val heightState: MutableState<Dp>
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        val heightDp = with(density) { coordinates.size.height.toDp() }
        // The state only grows: 300 px at density 2 stores 150.dp, and a later 200 px (100.dp)
        // leaves it at 150.dp.
        if (heightState.value < heightDp) {
            heightState.value = heightDp
        }
    }
}
