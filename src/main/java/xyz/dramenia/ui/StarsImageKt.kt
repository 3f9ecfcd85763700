/*
 * Draws one rating star as a 44dp vector image and makes it tappable. Its fill colour comes from
 * LocalFeedbackConfig: the active colour when the shared selected index is at or past this star's
 * index, otherwise the inactive one. A tap only reports the star's index through onClick, and
 * changing currentIndex is left to the caller. Because currentIndex.value is read during
 * composition, each star recolours when that state changes.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * Several calls can share one currentIndex, and each compares it with its own index. With a value
 * of 3, the stars with index 1, 2 and 3 are active and index 4 is not. The given modifier gets
 * wrapContentSize and the click handler chained on before it reaches Image.
 */
@Composable
fun starsImage(
    modifier: Modifier = Modifier,
    index: Int,
    currentIndex: MutableState<Int>,
    onClick: (Int) -> Unit,
) {
    // The configuration is read from the composition local, so the colours follow whichever
    // provider surrounds this call.
    val config = LocalFeedbackConfig.current
    // The star is drawn in the active colour once the selection reaches its index
    val color = if (currentIndex.value >= index) {
        // The result of either colour helper exposes intValue, which the fill below passes to
        // Color(Int) as an ARGB integer.
        config.activeColor()
    } else {
        config.inactiveColor()
    }
    // The vector has a 38 by 38 viewport drawn at 44dp square, so path coordinates scale by 44/38,
    // about 1.158. For example, the star's top point at x 19 lands at 22dp, the horizontal centre.
    // The first argument is only the vector's name.
    ImageVector.Builder("Active", 44.dp, 44.dp, 38f, 38f)
        .addPath(
            pathData = PathBuilder().apply {
                // The first path is a single closed contour of the star outline with rounded
                // points, filled with NonZero so the whole shape is solid. It starts on the
                // upper-left edge and curves up to the top point at (19, 1.9). The relative
                // commands then walk around the points and back to the start.
                moveTo(14.624f, 7.014f)
                curveTo(16.563f, 3.604f, 17.532f, 1.9f, 19.0f, 1.9f)
                curveToRelative(1.468f, 0.0f, 2.438f, 1.705f, 4.377f, 5.114f)
                lineToRelative(1.316f, 2.313f)
                curveToRelative(0.555f, 0.977f, 0.833f, 1.465f, 1.276f, 1.784f)
                curveToRelative(0.443f, 0.319f, 0.997f, 0.43f, 2.107f, 0.651f)
                lineToRelative(2.626f, 0.526f)
                curveToRelative(3.872f, 0.774f, 5.808f, 1.16f, 6.261f, 2.544f)
                curveToRelative(0.454f, 1.383f, -0.883f, 2.823f, -3.556f, 5.704f)
                lineToRelative(-1.813f, 1.955f)
                curveToRelative(-0.766f, 0.826f, -1.15f, 1.238f, -1.318f, 1.754f)
                curveToRelative(-0.17f, 0.516f, -0.104f, 1.073f, 0.025f, 2.187f)
                lineToRelative(0.308f, 2.638f)
                curveToRelative(0.453f, 3.887f, 0.68f, 5.83f, -0.507f, 6.686f)
                curveToRelative(-1.188f, 0.855f, -2.983f, 0.04f, -6.574f, -1.589f)
                lineToRelative(-2.437f, -1.105f)
                curveToRelative(-1.029f, -0.466f, -1.543f, -0.7f, -2.09f, -0.7f)
                curveToRelative(-0.548f, 0.0f, -1.063f, 0.234f, -2.092f, 0.7f)
                lineToRelative(-2.436f, 1.105f)
                curveToRelative(-3.591f, 1.63f, -5.387f, 2.444f, -6.574f, 1.589f)
                curveToRelative(-1.188f, -0.855f, -0.961f, -2.799f, -0.508f, -6.686f)
                lineToRelative(0.308f, -2.638f)
                curveToRelative(0.13f, -1.114f, 0.195f, -1.67f, 0.026f, -2.187f)
                curveToRelative(-0.17f, -0.516f, -0.552f, -0.928f, -1.318f, -1.754f)
                lineToRelative(-1.814f, -1.955f)
                curveToRelative(-2.673f, -2.88f, -4.01f, -4.321f, -3.556f, -5.704f)
                curveToRelative(0.454f, -1.383f, 2.39f, -1.77f, 6.261f, -2.544f)
                lineToRelative(2.627f, -0.526f)
                curveToRelative(1.109f, -0.221f, 1.664f, -0.332f, 2.106f, -0.651f)
                curveToRelative(0.444f, -0.319f, 0.721f, -0.807f, 1.277f, -1.784f)
                lineToRelative(1.316f, -2.313f)
                close()
            }.nodes,
            fill = SolidColor(Color(color.intValue)),
            stroke = null,
            fillAlpha = 1.0f,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.NonZero,
        ).addPath(
            pathData = PathBuilder().apply {
                // The second path is filled with EvenOdd. Its first subpath is an inner contour
                // that runs around the star a little inside the outer edge, starting near the
                // upper right.
                moveTo(22.954f, 10.316f)
                curveToRelative(-1.12f, -1.97f, -2.116f, -4.118f, -3.516f, -5.903f)
                curveToRelative(-0.403f, -0.514f, -0.473f, -0.514f, -0.875f, 0.0f)
                curveToRelative(-1.4f, 1.785f, -2.396f, 3.933f, -3.517f, 5.903f)
                curveToRelative(-0.466f, 0.82f, -0.966f, 1.785f, -1.846f, 2.418f)
                curveToRelative(-1.485f, 1.07f, -3.755f, 1.164f, -5.51f, 1.515f)
                curveToRelative(-2.001f, 0.4f, -3.278f, 0.66f, -4.13f, 0.965f)
                curveToRelative(-0.587f, 0.21f, -0.62f, 0.264f, -0.267f, 0.778f)
                curveToRelative(0.508f, 0.741f, 1.384f, 1.694f, 2.766f, 3.184f)
                curveToRelative(1.21f, 1.305f, 2.997f, 2.71f, 3.566f, 4.446f)
                curveToRelative(0.568f, 1.73f, -0.041f, 3.912f, -0.247f, 5.68f)
                curveToRelative(-0.235f, 2.01f, -0.378f, 3.29f, -0.35f, 4.183f)
                curveToRelative(0.021f, 0.642f, 0.09f, 0.662f, 0.704f, 0.486f)
                curveToRelative(0.871f, -0.25f, 2.058f, -0.783f, 3.915f, -1.625f)
                curveToRelative(1.625f, -0.737f, 3.522f, -1.983f, 5.353f, -1.983f)
                curveToRelative(1.832f, 0.0f, 3.728f, 1.246f, 5.354f, 1.983f)
                curveToRelative(1.856f, 0.842f, 3.043f, 1.375f, 3.914f, 1.625f)
                curveToRelative(0.615f, 0.176f, 0.683f, 0.156f, 0.704f, -0.486f)
                curveToRelative(0.029f, -0.893f, -0.115f, -2.172f, -0.35f, -4.184f)
                curveToRelative(-0.206f, -1.767f, -0.814f, -3.948f, -0.247f, -5.679f)
                curveToRelative(0.57f, -1.736f, 2.356f, -3.141f, 3.566f, -4.446f)
                curveToRelative(1.383f, -1.49f, 2.259f, -2.442f, 2.766f, -3.184f)
                curveToRelative(0.353f, -0.514f, 0.32f, -0.568f, -0.266f, -0.778f)
                curveToRelative(-0.853f, -0.305f, -2.13f, -0.565f, -4.13f, -0.965f)
                curveToRelative(-1.752f, -0.35f, -4.023f, -0.444f, -5.51f, -1.515f)
                curveToRelative(-0.88f, -0.633f, -1.38f, -1.599f, -1.847f, -2.418f)
                close()
                // This second subpath retraces the outer outline from the top point, going the
                // other way round. Under EvenOdd, the area between the two contours is filled and
                // the area inside the inner one is left empty, which gives an outline ring. Since
                // both paths use the same colour, the ring overlaps a region the first path
                // already paints.
                moveTo(19.0f, 1.9f)
                curveToRelative(-1.468f, 0.0f, -2.437f, 1.705f, -4.376f, 5.114f)
                lineToRelative(-1.316f, 2.313f)
                curveToRelative(-0.556f, 0.977f, -0.833f, 1.465f, -1.277f, 1.784f)
                curveToRelative(-0.442f, 0.319f, -0.997f, 0.43f, -2.106f, 0.651f)
                lineToRelative(-2.627f, 0.526f)
                curveToRelative(-3.871f, 0.774f, -5.807f, 1.16f, -6.26f, 2.544f)
                curveToRelative(-0.454f, 1.383f, 0.882f, 2.823f, 3.555f, 5.704f)
                lineToRelative(1.814f, 1.955f)
                curveToRelative(0.766f, 0.826f, 1.148f, 1.238f, 1.318f, 1.754f)
                curveToRelative(0.169f, 0.516f, 0.104f, 1.073f, -0.026f, 2.187f)
                lineToRelative(-0.308f, 2.638f)
                curveToRelative(-0.453f, 3.887f, -0.68f, 5.83f, 0.508f, 6.686f)
                curveToRelative(1.187f, 0.855f, 2.983f, 0.04f, 6.574f, -1.589f)
                lineToRelative(2.436f, -1.105f)
                curveToRelative(1.03f, -0.466f, 1.544f, -0.7f, 2.091f, -0.7f)
                curveToRelative(0.548f, 0.0f, 1.062f, 0.234f, 2.091f, 0.7f)
                lineToRelative(2.437f, 1.105f)
                curveToRelative(3.59f, 1.63f, 5.387f, 2.444f, 6.574f, 1.589f)
                curveToRelative(1.187f, -0.855f, 0.96f, -2.799f, 0.507f, -6.686f)
                lineToRelative(-0.308f, -2.638f)
                curveToRelative(-0.13f, -1.114f, -0.194f, -1.67f, -0.025f, -2.187f)
                curveToRelative(0.169f, -0.516f, 0.552f, -0.928f, 1.318f, -1.754f)
                lineToRelative(1.813f, -1.955f)
                curveToRelative(2.673f, -2.88f, 4.01f, -4.321f, 3.556f, -5.704f)
                curveToRelative(-0.453f, -1.383f, -2.39f, -1.77f, -6.26f, -2.544f)
                lineToRelative(-2.627f, -0.526f)
                curveToRelative(-1.11f, -0.221f, -1.664f, -0.332f, -2.107f, -0.651f)
                curveToRelative(-0.443f, -0.319f, -0.72f, -0.807f, -1.276f, -1.784f)
                lineToRelative(-1.316f, -2.313f)
                curveTo(21.437f, 3.604f, 20.467f, 1.9f, 19.0f, 1.9f)
                close()
            }.nodes,
            fill = SolidColor(Color(color.intValue)),
            stroke = null,
            fillAlpha = 1.0f,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.EvenOdd,
        ).build().let {
            // The content description is passed as null, so accessibility services get no label
            // for the star. wrapContentSize lets the image keep its 44dp intrinsic size, and a tap
            // calls onClick with this star's own index rather than with currentIndex.
            Image(
                imageVector = it,
                null,
                modifier = modifier
                    .wrapContentSize()
                    .noRippleClickable { onClick(index) },
            )
        }
}
