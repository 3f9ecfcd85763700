package ru.calvovel.android.design.compose.components

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Places a dropdown menu next to its anchor: aligned to the anchor's start edge (end edge in RTL)
 * when it fits, below the anchor when there is room, else above it, and kept inside the window
 * with an 8 dp vertical margin. Reports the anchor and menu bounds after each calculation.
 */
internal class DropdownPositionProvider(
    private val contentOffset: DpOffset,
    private val density: Density,
    private val onPositionCalculated: (IntRect, IntRect) -> Unit = { _, _ -> },
) : PopupPositionProvider {

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        val verticalMargin = with(density) { 8.dp.roundToPx() }
        val contentOffsetX = with(density) { contentOffset.x.roundToPx() } *
            (if (layoutDirection == LayoutDirection.Ltr) 1 else -1)
        val contentOffsetY = with(density) { contentOffset.y.roundToPx() }

        val leftToAnchorLeft = anchorBounds.left + contentOffsetX
        val rightToAnchorRight = anchorBounds.right - popupContentSize.width + contentOffsetX
        val rightToWindowRight = windowSize.width - popupContentSize.width
        val leftToWindowLeft = 0
        val x = if (layoutDirection == LayoutDirection.Ltr) {
            sequenceOf(
                leftToAnchorLeft,
                rightToAnchorRight,
                if (anchorBounds.left >= 0) rightToWindowRight else leftToWindowLeft,
            )
        } else {
            sequenceOf(
                rightToAnchorRight,
                leftToAnchorLeft,
                if (anchorBounds.right <= windowSize.width) leftToWindowLeft else rightToWindowRight,
            )
        }.firstOrNull { it >= 0 && it + popupContentSize.width <= windowSize.width } ?: rightToAnchorRight

        val topToAnchorBottom = maxOf(anchorBounds.bottom + contentOffsetY, verticalMargin)
        val bottomToAnchorTop = anchorBounds.top - popupContentSize.height + contentOffsetY
        val centerToAnchorTop = anchorBounds.top - popupContentSize.height / 2 + contentOffsetY
        val bottomToWindowBottom = windowSize.height - popupContentSize.height - verticalMargin
        val y = sequenceOf(topToAnchorBottom, bottomToAnchorTop, centerToAnchorTop, bottomToWindowBottom)
            .firstOrNull {
                it >= verticalMargin && it + popupContentSize.height <= windowSize.height - verticalMargin
            } ?: bottomToAnchorTop

        onPositionCalculated(
            anchorBounds,
            IntRect(x, y, x + popupContentSize.width, y + popupContentSize.height),
        )
        return IntOffset(x, y)
    }
}
