package ru.calvovel.android.follows.ui.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws a filled circle centred in the draw area with the given radius.
 */
internal class CircleDrawBehind(
    private val color: Long,
    private val radius: Float
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // color holds the packed value of a Color, not an ARGB number
        scope.drawCircle(
            color = Color(color.toULong()),
            radius = radius
        )
    }
}
