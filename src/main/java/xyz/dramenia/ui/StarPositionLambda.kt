/*
 * Recomputes the touch spans of the stars when the measured layout size changes. It writes new
 * start, center and end positions into the stars list and keeps each item's text.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Lambda

internal class StarPositionLambda(
    private val size: MutableState<IntSize>,
    private val density: Density,
    private val starsConfig: Segment,
    private val stars: () -> SnapshotStateList<RulerItem>,
) : Lambda<Unit>(1), (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Checking the size first avoids rewriting every item on each layout pass with the same
        // size.
        if (size.value != coordinates.size) {
            size.value = coordinates.size

            val minSizePx = with(density) { MinTouchSize.toPx() }

            val width = coordinates.size.width - minSizePx
            val itemCount: Int = starsConfig.index

            // The width less one minimum touch size is split into itemCount - 1 steps. For
            // example, 500px wide, 48px touch and 5 stars give an itemWidth of 113 and an offset
            // of -32.5, so star 0 spans -32.5 to 80.5 with its center at 24.
            val itemWidth: Float = width / (itemCount - 1)
            val offset = ((minSizePx - itemWidth) / 2f)

            repeat(itemCount) { i ->
                val start: Float = i * itemWidth + offset
                val center: Float = start + itemWidth / 2f
                val end: Float = start + itemWidth
                stars()[i] = RulerItem(start, center, end, stars()[i].text)
            }
        }
    }
}
