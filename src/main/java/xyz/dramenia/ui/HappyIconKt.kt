/*
 * Builds a 44×44 dp vector icon on a 38×38 viewport, so one unit is about 1.16 dp. It draws three
 * filled paths in order, and each later path paints over the earlier ones. The first is a disc of
 * radius about 17 around (19, 19). The second is an even-odd ring on its rim. The third holds two
 * small circles and a curved band below them. Each color comes from its IntValueSource once, while
 * the icon is built, so a color change needs a rebuild.
 */
package xyz.dramenia.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The result is an immutable ImageVector. getIntValue() is called only here, and each int becomes
 * an ARGB Color.
 */
fun buildHappyIcon(
    smile1Color: IntValueSource,
    smile2Color: IntValueSource,
    errorColor: IntValueSource
) = ImageVector.Builder(
    name = "Happy", 44.dp, 44.dp,
    38f, 38f
).apply {
    // Base disc, drawn first so that the ring and the features layer on top of it.
    path(
        fill = SolidColor(Color(smile1Color.getIntValue())),
        stroke = null, strokeLineMiter = 4f
    ) {
        // The disc starts at the top point (19, 2) and runs clockwise back there, with its
        // rightmost point near x = 36 and its bottom near y = 36.
        moveTo(18.999f, 2f)
        curveToRelative(9.199f, -0.04f, 17.024f, 7.425f, 16.998f, 17.053f)
        arcTo(16.965f, 16.965f, 0f, false, true, 18.939f, 36f)
        curveTo(9.427f, 35.968f, 2f, 28.242f, 1.999f, 19.047f)
        curveTo(1.997f, 9.597f, 9.569f, 2f, 18.999f, 2f)
        close()
    }
    // The even-odd fill turns the two closed outlines into a ring about 2 units thick. Both
    // subpaths are filled with errorColor, so the ring shows against the disc.
    path(
        fill = SolidColor(Color(errorColor.getIntValue())),
        stroke = null, strokeLineMiter = 4f,
        pathFillType = PathFillType.EvenOdd
    ) {
        // The inner outline is a loop of radius about 15 around (19, 19).
        moveTo(19.007f, 4f)
        lineTo(19f, 4f)
        curveTo(10.68f, 4f, 3.998f, 10.696f, 4f, 19.046f)
        curveTo(4.002f, 27.158f, 10.554f, 33.972f, 18.946f, 34f)
        arcToRelative(14.965f, 14.965f, 0f, false, false, 15.052f, -14.953f)
        curveTo(34.02f, 10.55f, 27.117f, 3.965f, 19.007f, 4f)
        close()
        // The outer outline follows the disc's edge at radius about 17, so the filled band lies
        // between the two radii.
        moveTo(18.939f, 36f)
        arcToRelative(16.965f, 16.965f, 0f, false, false, 17.058f, -16.947f)
        curveTo(36.023f, 9.425f, 28.197f, 1.96f, 18.999f, 2f)
        curveToRelative(-9.43f, 0f, -17.002f, 7.597f, -17f, 17.047f)
        curveToRelative(0.002f, 9.195f, 7.428f, 16.92f, 16.94f, 16.953f)
        close()
    }
    // Drawn last, so these shapes sit above both the disc and the ring.
    path(
        fill = SolidColor(Color(smile2Color.getIntValue())),
        stroke = null, strokeLineMiter = 4f
    ) {
        // Right circle, about 3.1 in radius. It starts at its top point (26.5, 17) and closes back
        // there, so its center is near (26.5, 20.1).
        moveTo(26.532f, 16.99f)
        arcToRelative(3.099f, 3.099f, 0f, false, true, 3.102f, 3.103f)
        arcToRelative(3.125f, 3.125f, 0f, false, true, -3.108f, 3.108f)
        arcToRelative(3.111f, 3.111f, 0f, false, true, -3.109f, -3.128f)
        arcToRelative(3.085f, 3.085f, 0f, false, true, 3.115f, -3.082f)
        close()
        // Left circle of the same size, with its center near (11.5, 20.1), mirroring the right one
        // about x = 19.
        moveTo(11.476f, 16.99f)
        arcToRelative(3.068f, 3.068f, 0f, false, true, 3.095f, 3.093f)
        curveToRelative(0f, 1.733f, -1.397f, 3.141f, -3.11f, 3.115f)
        curveToRelative(-1.93f, -0.029f, -3.123f, -1.646f, -3.088f, -3.144f)
        curveToRelative(0.04f, -1.704f, 1.382f, -3.063f, 3.103f, -3.063f)
        close()
        // Closed crescent band from (14.7, 26.1): the outer curve bows down to about y = 28, then
        // the inner edge returns along a higher arc.
        moveTo(14.741f, 26.07f)
        curveToRelative(1.098f, 1.348f, 2.575f, 1.854f, 4.11f, 1.913f)
        curveToRelative(1.04f, -0.014f, 1.902f, -0.178f, 2.71f, -0.575f)
        curveToRelative(1.021f, -0.5f, 1.823f, -1.217f, 2.242f, -2.305f)
        curveToRelative(0.132f, -0.343f, 0.06f, -0.608f, -0.193f, -0.748f)
        curveToRelative(-0.272f, -0.15f, -0.535f, -0.065f, -0.75f, 0.246f)
        curveToRelative(-0.264f, 0.384f, -0.6f, 0.714f, -0.99f, 0.97f)
        curveToRelative(-1.155f, 0.755f, -2.43f, 0.97f, -3.77f, 0.753f)
        curveToRelative(-1.225f, -0.197f, -2.275f, -0.724f, -2.995f, -1.787f)
        curveToRelative(-0.167f, -0.244f, -0.437f, -0.32f, -0.68f, -0.201f)
        curveToRelative(-0.243f, 0.117f, -0.357f, 0.378f, -0.268f, 0.657f)
        curveToRelative(0.125f, 0.393f, 0.323f, 0.759f, 0.584f, 1.078f)
        close()
    }
}.build()
