/*
 * Updates a carousel item's graphics layer from the current scroll position on each call. The code
 * finds the keylines around the item's center and interpolates between them to get the item's
 * current size and offset. It writes the resulting mask rectangle and the size bounds into
 * drawInfo. It then clips the layer to that mask with the given shape and translates the layer
 * along the main axis, negating the shift for right-to-left horizontal layouts.
 */
package androidx.compose.material3.carousel

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape

internal class CarouselItemGraphicsLayerBlock(
    @JvmField val carouselState: CarouselState,
    @JvmField val strategy: Strategy,
    @JvmField val itemIndex: Int,
    @JvmField val vertical: Boolean,
    @JvmField val drawInfo: CarouselItemDrawInfoImpl,
    @JvmField val shape: Shape,
    @JvmField val rtl: Boolean,
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        val scrollOffset = calculateCurrentScrollOffset(carouselState, strategy)
        val maxScrollOffset = calculateMaxScrollOffset(carouselState, strategy)
        val startKeylines =
            strategy.getKeylineListForScrollOffset(scrollOffset, maxScrollOffset)
        val endKeylines =
            strategy.getKeylineListForScrollOffset(scrollOffset, maxScrollOffset, true)
        // Compute the item left offset in pixels
        val leftItemOffset = (strategy.itemMainAxisSize + strategy.itemSpacing) * itemIndex
        // itemOffset is the item's center measured from the scrolled start. For an item size of
        // 100, spacing 8 and index 2, the left edge is 216, so the center is 266 minus
        // scrollOffset.
        val itemOffset = leftItemOffset + (strategy.itemMainAxisSize) / 2f - scrollOffset

        val keylineLocation = startKeylines.getKeylineBefore(itemOffset)
        val nextKeylineLocation = startKeylines.getKeylineAfter(itemOffset)
        // If both lookups return the same keyline the denominator would be zero, so the fraction
        // is fixed at 1. Otherwise, keylines at unadjusted offsets 100 and 300 with the center at
        // 250 give 150 / 200 = 0.75.
        val sizeLerp = if (keylineLocation == nextKeylineLocation) {
            1f
        } else {
            (itemOffset - keylineLocation.unadjustedOffset) /
                (nextKeylineLocation.unadjustedOffset - keylineLocation.unadjustedOffset)
        }
        val preLerpKeylineLocation = keylineLocation
        val preLerpNextKeylineLocation = nextKeylineLocation
        val keylineLocationInBetween = lerp(
            preLerpKeylineLocation,
            preLerpNextKeylineLocation,
            sizeLerp
        )

        // Mask rect around the item's center, sized by the interpolated keyline
        val maskHorizontalCenter = if (vertical) {
            graphicsLayer.size.height / 2f
        } else {
            strategy.itemMainAxisSize / 2f
        }
        val maskVerticalCenter = if (vertical) {
            strategy.itemMainAxisSize / 2f
        } else {
            graphicsLayer.size.height / 2f
        }
        val maskWidth = if (vertical) {
            graphicsLayer.size.width / 2f
        } else {
            keylineLocationInBetween.size / 2f
        }
        val maskHeight = if (vertical) {
            keylineLocationInBetween.size / 2f
        } else {
            graphicsLayer.size.height / 2f
        }
        val maskLeft = maskHorizontalCenter - maskWidth
        val maskTop = maskVerticalCenter - maskHeight
        val maskRight = maskHorizontalCenter + maskWidth
        val maskBottom = maskVerticalCenter + maskHeight
        val maskRect = Rect(maskLeft, maskTop, maskRight, maskBottom)

        drawInfo.sizeState = keylineLocationInBetween.size
        // The bounds come from endKeylines rather than startKeylines: the smallest size among them
        // and the size of the first focal keyline. minBy throws if that list is empty.
        drawInfo.minSizeState =
            endKeylines.minBy { keyline -> keyline.size }.size
        drawInfo.maxSizeState = endKeylines.firstFocal.size

        // Clip only when the mask differs from the layer bounds
        drawInfo.maskRectState = maskRect
        graphicsLayer.clip =
            maskRect != Rect(
                0f,
                0f,
                graphicsLayer.size.width,
                graphicsLayer.size.height
            )
        graphicsLayer.shape = shape

        // Apply the offsets based on the relative distance to the keyline
        var unadjustedItemOffset = keylineLocationInBetween.offset - itemOffset
        if (keylineLocation == nextKeylineLocation) {
            // At a single keyline, the item's distance from that keyline, divided by the keyline
            // size, is added on top.
            unadjustedItemOffset +=
                (itemOffset - keylineLocationInBetween.unadjustedOffset) / keylineLocationInBetween.size
        }
        if (vertical) {
            graphicsLayer.translationY = unadjustedItemOffset
        } else {
            graphicsLayer.translationX = if (rtl) -unadjustedItemOffset else unadjustedItemOffset
        }
    }
}
