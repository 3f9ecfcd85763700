/*
 * Paints a filled circle behind content, its diameter the smaller side of the drawing area, so the
 * circle fits inside non-square bounds.
 */
package ru.calvovel.android.follows.ui.components

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult

internal class CircleBackgroundDrawer(
    private val color: Long,
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(input: CacheDrawScope): DrawResult {
        val diameter = input.size.minDimension
        val correctedRadius = diameter / 2f

        return input.onDrawBehind(
            CircleDrawBehind(color, correctedRadius)
        )
    }
}
