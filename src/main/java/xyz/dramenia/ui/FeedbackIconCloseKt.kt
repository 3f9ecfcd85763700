/*
 * Builds the close icon as a vector image filled with a colour the caller supplies, creating a new
 * builder and image on each call.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

@Composable
internal fun feedbackIconClose(color: IntValueSource): ImageVector {
    // The icon is drawn at 24dp over a 20-by-20 viewport, so each path unit scales to 1.2dp.
    return ImageVector.Builder(
        "IconClose",
        24.dp,
        24.dp,
        20f,
        20f,
    ).apply {
        // Only a fill is drawn; with stroke set to null, the stroke settings have no visible
        // effect.
        path(
            fill = SolidColor(Color(color = color.intValue)),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1f,
            pathFillType = PathFillType.NonZero,
        ) {
            // Twelve vertices, symmetric about the viewport centre (10, 10), outline two crossed
            // bars, and the path closes back at (16, 5.209).
            moveTo(16f, 5.209f)
            lineTo(14.791f, 4f)
            lineTo(10f, 8.791f)
            lineTo(5.209f, 4f)
            lineTo(4f, 5.209f)
            lineTo(8.791f, 10f)
            lineTo(4f, 14.791f)
            lineTo(5.209f, 16f)
            lineTo(10f, 11.209f)
            lineTo(14.791f, 16f)
            lineTo(16f, 14.791f)
            lineTo(11.209f, 10f)
            lineTo(16f, 5.209f)
            close()
        }
    }.build()
}
