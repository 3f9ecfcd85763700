package ru.calvovel.android.design.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow as composeDropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

/**
 * Draws a blurred shadow of [shape] behind the content, moved by [offsetX] and [offsetY]. It must
 * come before the background in the modifier chain so the shadow stays behind it.
 */
fun Modifier.dropShadow(
    shape: Shape,
    color: Color = Color.Black.copy(alpha = 0.08f),
    blur: Dp = 16.dp,
    offsetY: Dp = 4.dp,
    offsetX: Dp = 0.dp,
    spread: Dp = 0.dp,
): Modifier = composeDropShadow(
    shape,
    Shadow(radius = blur, color = color, spread = spread, offset = DpOffset(offsetX, offsetY))
)
