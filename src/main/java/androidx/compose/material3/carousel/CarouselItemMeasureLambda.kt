/*
 * Measures one carousel item per call, using the strategy supplied by strategyProvider, and sets
 * up its placement. An invalid strategy yields an empty 0 by 0 layout. Otherwise the item's
 * main-axis size is forced to the strategy's rounded item size, while the cross axis keeps the
 * incoming constraints. The layout takes the measured item's size and receives a placement block
 * built from the placeable, a shift factor, the carousel state, the strategy, the orientation, the
 * draw info, the shape and the direction.
 */
package androidx.compose.material3.carousel

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/** Measures a carousel item by the current strategy and places it. */
internal class CarouselItemMeasureLambda(
    @JvmField val strategyProvider: () -> Any?,
    @JvmField val carouselState: CarouselState,
    @JvmField val pageCount: Int,
    @JvmField val drawInfo: CarouselItemDrawInfoImpl,
    @JvmField val shape: Shape,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as MeasureScope
        val measurable = p2 as Measurable
        val constraints = p3 as Constraints

        // The provider is called on every measure pass, so a new strategy takes effect on the next
        // pass, and the cast throws if the provider returns anything other than a Strategy.
        val strategy = strategyProvider() as Strategy
        if (!strategy.isValid()) {
            return scope.layout(0, 0) {}
        }

        val isVertical = carouselState.pagerState.layoutInfo.orientation == Orientation.Vertical
        val rtl = scope.layoutDirection == LayoutDirection.Rtl
        // Dynamically measure the carousel based on the strategy.
        val itemPlaceable =
            measurable.measure(
                constraints.copy(
                    minWidth = if (isVertical) constraints.minWidth else strategy.itemMainAxisSize.roundToInt(),
                    maxWidth = if (isVertical) constraints.maxWidth else strategy.itemMainAxisSize.roundToInt(),
                    minHeight = if (isVertical) strategy.itemMainAxisSize.roundToInt() else constraints.minHeight,
                    maxHeight = if (isVertical) strategy.itemMainAxisSize.roundToInt() else constraints.maxHeight
                )
            )

        // The factor is 1 when pageCount equals the pager's current page, 0 when pageCount is 0,
        // and the reciprocal otherwise. For example, pageCount 4 on page 1 gives 0.25.
        val updatedShiftPixels =
            if (pageCount != carouselState.pagerState.currentPage) {
                if (pageCount == 0) {
                    0f
                } else {
                    1f / pageCount
                }
            } else {
                1f
            }
        return scope.layout(
            itemPlaceable.width,
            itemPlaceable.height,
            placementBlock = e_2(
                itemPlaceable,
                updatedShiftPixels,
                carouselState,
                strategy,
                pageCount,
                isVertical,
                drawInfo,
                shape,
                rtl,
            ) as Placeable.PlacementScope.() -> Unit
        )
    }
}
