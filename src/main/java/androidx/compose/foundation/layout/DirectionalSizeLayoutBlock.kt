/*
 * Runs as the placement step for a DirectionalWrapContentNode layout: it works out how much room
 * the container leaves around the child, and lets the owner's offsetCalculator turn that room and
 * the layout direction into a position.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize

/**
 * Places [placeable] at the offset computed from the space left over in the container.
 */
internal class DirectionalSizeLayoutBlock(
    @JvmField val layoutOwner: DirectionalWrapContentNode,
    @JvmField val containerWidth: Int,
    @JvmField val placeable: Placeable,
    @JvmField val containerHeight: Int,
    @JvmField val measureScope: MeasureScope,
) : Function1<Any?, Any?> {
    override operator fun invoke(placementScope: Any?): Any? {
        val rtlCorrection = layoutOwner.offsetCalculator
        val childWidth = placeable.width
        val horizontalGap = containerWidth - childWidth
        val verticalGap = containerHeight - placeable.height
        // Example: a 100x50 container and a 60x30 child give IntSize(40, 20); a child larger than
        // the container gives negative components.
        val containerExtent = IntSize(horizontalGap, verticalGap)
        val direction = measureScope.layoutDirection
        val adjustedOffset = rtlCorrection.invoke(containerExtent, direction)
        val zIndex = 0f
        // The argument arrives as Any? and must be a Placeable.PlacementScope, or the cast throws
        // ClassCastException.
        with((placementScope as Placeable.PlacementScope)) {
            placeable.place(adjustedOffset, zIndex) }
        return Unit
    }
}
