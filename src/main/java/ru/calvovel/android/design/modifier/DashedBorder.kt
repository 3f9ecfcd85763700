package ru.calvovel.android.design.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import draw.DashedRoundRectDrawer

/**
 * Draws a dashed rounded-rectangle outline of [strokeWidth] and [color] behind the content.
 */
fun Modifier.dashedBorder(strokeWidth: Dp, cornerRadius: Dp, color: Color): Modifier =
    drawBehind(DashedRoundRectDrawer(strokeWidth, cornerRadius, color))
