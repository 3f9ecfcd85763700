package ru.calvovel.android.paper.gallery.presentation.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * How one dot of the gallery's pager indicator is drawn (see dotStateAt).
 */
enum class DotState { Selected, Normal, Medium, Small, Invisible }

/**
 * Draws the pager indicator of PagerIndicatorInternal: the visible window of [maxDots] dots around
 * the current page, each sized by its DotState ([dotSizePx] wide, [spacingPx] apart).
 */
class DotIndicatorDrawer(
    private val positionState: State<Float>,
    private val maxDots: Int,
    private val pageCount: Int,
    private val dotSizePx: Float,
    private val spacingPx: Float,
    private val smallDotRatio: Float,
    private val mediumDotRatio: Float,
    private val activeColor: Color,
    private val inactiveColor: Color,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        if (pageCount <= 0 || maxDots <= 0) return
        val currentPage = positionState.value.toInt().coerceIn(0, pageCount - 1)
        val windowStart = (currentPage - maxDots / 2).coerceIn(0, pageCount - maxDots)
        for (slot in 0 until maxDots) {
            val index = windowStart + slot
            val ratio = when (dotStateAt(index, currentPage, pageCount, maxDots)) {
                DotState.Invisible -> continue
                DotState.Small -> smallDotRatio
                DotState.Medium -> mediumDotRatio
                DotState.Selected, DotState.Normal -> 1f
            }
            val centerX = slot * (dotSizePx + spacingPx) + dotSizePx / 2
            scope.drawCircle(
                color = if (index == currentPage) activeColor else inactiveColor,
                radius = dotSizePx / 2 * ratio,
                center = Offset(centerX, scope.size.height / 2),
            )
        }
    }
}
