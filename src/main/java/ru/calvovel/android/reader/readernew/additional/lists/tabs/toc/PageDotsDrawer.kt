/*
 * Used as a draw callback, it fits as many 2dp dots at a 6dp pitch as the width allows and centers
 * the row by splitting the leftover space.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.toc

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Draws a horizontally centered row of dots above the bottom inset.
class PageDotsDrawer(
    private val bottomInset: Dp,
    private val color: Color
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) = with(scope) {
        val dotRadius = 1.dp.toPx()
        val gap = 4.dp.toPx()
        val step = (dotRadius * 2) + gap

        val availableWidth = size.width
        if (step <= 0f || availableWidth <= 0f) return@with

        // Adding one gap allows for the last dot, which has no gap after it: at density 1, a width
        // of 100 gives 104 / 6 = 17 dots.
        val dotsCount = ((availableWidth + gap) / step).toInt().coerceAtLeast(0)
        if (dotsCount == 0) return@with

        val totalWidth = (dotsCount * step) - gap
        // Continuing that example, the total width is 98, so the first center is 1 + 1 = 2.
        val startX = (availableWidth - totalWidth) / 2f + dotRadius
        val bottomInsetPx = bottomInset.toPx()

        // The dots' bottom edges touch the inset line.
        val centerY = size.height - bottomInsetPx - dotRadius
        repeat(dotsCount) { index ->
            drawCircle(
                color = color,
                radius = dotRadius,
                center = Offset(startX + index * step, centerY)
            )
        }
    }
}
