package ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

// Radial glow fading from the given color to transparent, centered at the top-right corner
internal fun RadialGradientDrawBehind(color: Color): DrawScope.() -> Unit = {
    val gradient = Brush.radialGradient(
        colors = listOf(color, Color.Transparent),
        center = Offset(size.width, 0f),
        radius = size.minDimension * 0.7F,
    )
    drawCircle(
        brush = gradient,
        radius = size.minDimension * 0.7F,
        center = Offset(size.width, 0f),
    )
}
