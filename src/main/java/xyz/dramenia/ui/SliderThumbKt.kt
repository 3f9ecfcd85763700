/*
 * Draws a slider thumb as nested circles with two small triangles pointing left and right. The
 * color of the circles comes from the pressed flag read from LocalFlagState and from isActive. The
 * triangles use the theme's default thumb color in every state. Alternating background and padding
 * modifiers build the circles, and the Canvas paints the triangles in the area left after the last
 * padding.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.dp

@Composable
fun sliderThumb(
    isActive: Boolean,
) {
    val theme = LocalFeedbackConfig.current

    val isPressed by LocalFlagState.current

    // Pressed takes priority, so a pressed thumb uses the pressed color even when isActive is
    // true.
    val themeColor = when {
        isPressed -> theme.pressedThumb()
        isActive -> theme.selectedThumb()
        else -> theme.defaultThumb()
    }

    // Each padding shrinks the next background, so the layers nest inward. First comes a halo at
    // alpha 77 of the state color, then a solid disc 4dp in, then the theme ring 8dp in, and
    // finally a 10dp inset for the canvas.
    val background = Modifier
        .background(Color.Transparent)
        .size(ThumbSize)
        .background(Color(android.graphics.Color.parseColor(themeColor.withAlpha(77).colorString)), CircleShape)
        .padding(4.dp)
        .background(Color(themeColor.intValue), CircleShape)
        .padding(4.dp)
        .background(theme.thumbRing().toColor(), CircleShape)
        .padding(10.dp)

    Canvas(
        modifier = background
    ) {
        // 左侧三角形
        val leftTrianglePath = Path().apply {
            // The tip is at the left edge center and the base lies on the vertical center line.
            // The whole triangle is shifted 1dp left, and the right triangle is shifted 1dp right,
            // which leaves a 2dp gap between the bases.
            val rect = Rect(Offset.Zero, size).translate(-1.dp.toPx(), 0f)

            moveTo(
                x = rect.centerLeft.x,
                y = rect.centerLeft.y,
            )
            lineTo(
                x = rect.topCenter.x,
                y = rect.topCenter.y,
            )
            lineTo(
                x = rect.bottomCenter.x,
                y = rect.bottomCenter.y,
            )
            close()
        }

        drawPath(
            path = leftTrianglePath,
            color = theme.defaultThumb().toColor(),
        )

        val rightTrianglePath = Path().apply {
            // 向右平移 1dp
            val rect = Rect(Offset.Zero, size).translate(1.dp.toPx(), 0f)

            // Mirrors the left path, with its tip at the right edge center.
            moveTo(
                x = rect.centerRight.x,
                y = rect.centerRight.y,
            )

            lineTo(
                x = rect.topCenter.x,
                y = rect.topCenter.y,
            )
            lineTo(
                x = rect.bottomCenter.x,
                y = rect.bottomCenter.y,
            )

            close()
        }

        drawPath(
            path = rightTrianglePath,
            color = theme.defaultThumb().toColor(),
        )
    }
}
