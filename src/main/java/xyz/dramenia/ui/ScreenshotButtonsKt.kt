/*
 * Renders a 48 dp row of up to two screenshot buttons, one for taking and one for attaching, each
 * with a vector icon built inline from path commands. The question read from ThemeLocals decides
 * what appears: a null screenshotLabels emits nothing, and each button appears only when its own
 * label is non-null. Both icons are filled with the colour from the feedback config. The shared
 * screenshots list only drives their opacity, which drops to 0.6 at three or more entries. Clicks
 * go straight to the matching callback in LibScreenshotFieldCallbacks.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Takes the question and config from composition locals rather than parameters; screenshots is
 * only read for its size here, never modified.
 */
@Composable
internal fun LibScreenshotButtons(
    callbacks: LibScreenshotFieldCallbacks,
    screenshots: SnapshotStateList<LibImageData>,
) {
    val question = ThemeLocals.currentQuestion
    val config = LocalFeedbackConfig.current
    val labels = question.screenshotLabels

    // A null screenshotLabels hides the whole row, not just the buttons.
    if (labels != null) {
        // The fixed 48 dp height holds even when only one button is shown, and a labels object
        // with both labels null still emits an empty 48 dp row.
        Row(
            modifier = Modifier.height(48.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (labels.takeLabel != null) {
                // Buttons are dimmed once three screenshots have been added
                val modifier =
                    Modifier.graphicsLayer {
                        // The size is read inside the graphicsLayer block, so a change to the
                        // SnapshotStateList updates the layer's alpha without recomposing this
                        // function. Example: sizes 0, 1 and 2 give 1f, and 3 or more give 0.6f.
                        // Only opacity depends on the count; onClick is passed the same either
                        // way.
                        alpha = if (screenshots.size < 3) 1f else 0.6f
                    }
                // Color(Int) treats intValue as a packed ARGB value, so its alpha byte carries
                // into the icon fill; fillAlpha 1f adds no further fading.
                val iconColor = config.iconColor()
                ScreenshotButton(
                    modifier = modifier,
                    // Camera icon
                    image =
                        ImageVector.Builder(
                            name = "_02",
                            defaultWidth = 20.dp,
                            defaultHeight = 18.dp,
                            viewportWidth = 20f,
                            viewportHeight = 18f
                        ).apply {
                            // The icon is two filled paths drawn in order: a solid lens disc, then
                            // the body outline with a circular hole around it.
                            group {
                                path(
                                    fill = SolidColor(Color(iconColor.intValue)),
                                    fillAlpha = 1f,
                                    stroke = null,
                                    strokeAlpha = 1f,
                                    strokeLineWidth = 0f,
                                    strokeLineCap = StrokeCap.Butt,
                                    strokeLineJoin = StrokeJoin.Miter,
                                    pathFillType = PathFillType.NonZero
                                ) {
                                    // Circle of radius 3.2 centred on (10, 10). A large arc runs
                                    // from (13.2, 10) to (6.8, 10) and a second arc returns,
                                    // because a single arc ending at its own start point would
                                    // draw nothing.
                                    moveTo(13.2f, 10.0f)
                                    arcToRelative(3.2f, 3.2f, 0f, true, true, -6.4f, 0f)
                                    arcToRelative(3.2f, 3.2f, 0f, false, true, 6.4f, 0f)
                                    close()
                                }
                                // EvenOdd fill makes the circle traced after the outer outline a
                                // hole whatever its winding; the ring between radius 3.2 and 5
                                // stays unfilled, separating lens from body.
                                path(
                                    fill = SolidColor(Color(iconColor.intValue)),
                                    fillAlpha = 1f,
                                    stroke = null,
                                    strokeAlpha = 1f,
                                    strokeLineWidth = 0f,
                                    strokeLineCap = StrokeCap.Butt,
                                    strokeLineJoin = StrokeJoin.Miter,
                                    pathFillType = PathFillType.EvenOdd
                                ) {
                                    // Traced from (5.17, 2): a slanted edge up to (7, 0), the top
                                    // edge to (13, 0), down to (14.83, 2), then across to (18, 2);
                                    // this forms the raised bump on top of the 20 by 18 body.
                                    moveTo(x = 5.17f, y = 2.0f)
                                    lineTo(x = 7.0f, y = 0.0f)
                                    horizontalLineToRelative(dx = 6.0f)
                                    lineToRelative(dx = 1.83f, dy = 2.0f)
                                    horizontalLineTo(x = 18.0f)
                                    curveToRelative(
                                        dx1 = 1.1f,
                                        dy1 = 0.0f,
                                        dx2 = 2.0f,
                                        dy2 = 0.9f,
                                        dx3 = 2.0f,
                                        dy3 = 2.0f
                                    )
                                    // Each corner is a cubic curve spanning 2 units in x and y,
                                    // which gives rounded corners of radius 2; the first ends at
                                    // (20, 4), and this edge runs down to (20, 16).
                                    verticalLineToRelative(dy = 12.0f)
                                    curveToRelative(
                                        dx1 = 0.0f,
                                        dy1 = 1.1f,
                                        dx2 = -0.9f,
                                        dy2 = 2.0f,
                                        dx3 = -2.0f,
                                        dy3 = 2.0f
                                    )
                                    // After the bottom-right corner the pen is at (18, 18).
                                    // Absolute and relative commands are mixed, so each coordinate
                                    // has to be traced from the current point.
                                    horizontalLineTo(x = 2.0f)
                                    curveToRelative(
                                        dx1 = -1.1f,
                                        dy1 = 0.0f,
                                        dx2 = -2.0f,
                                        dy2 = -0.9f,
                                        dx3 = -2.0f,
                                        dy3 = -2.0f
                                    )
                                    verticalLineTo(y = 4.0f)
                                    curveToRelative(
                                        dx1 = 0.0f,
                                        dy1 = -1.1f,
                                        dx2 = 0.9f,
                                        dy2 = -2.0f,
                                        dx3 = 2.0f,
                                        dy3 = -2.0f
                                    )
                                    // From (2, 2) a relative step of 3.17 lands exactly on the
                                    // start point (5.17, 2), so close() adds no visible segment.
                                    horizontalLineToRelative(dx = 3.17f)
                                    close()
                                    // Second subpath: a circle of radius 5 centred on (10, 10),
                                    // built from four quarter curves starting at (5, 10).
                                    moveTo(x = 5.0f, y = 10.0f)
                                    curveToRelative(
                                        dx1 = 0.0f,
                                        dy1 = 2.76f,
                                        dx2 = 2.24f,
                                        dy2 = 5.0f,
                                        dx3 = 5.0f,
                                        dy3 = 5.0f
                                    )
                                    // Each reflective curve mirrors the previous second control
                                    // point, which keeps the circle smooth: (10, 15) to (15, 10),
                                    // then to (10, 5), then back to (5, 10).
                                    reflectiveCurveToRelative(
                                        dx1 = 5.0f,
                                        dy1 = -2.24f,
                                        dx2 = 5.0f,
                                        dy2 = -5.0f
                                    )
                                    reflectiveCurveToRelative(
                                        dx1 = -2.24f,
                                        dy1 = -5.0f,
                                        dx2 = -5.0f,
                                        dy2 = -5.0f
                                    )
                                    reflectiveCurveToRelative(
                                        dx1 = -5.0f,
                                        dy1 = 2.24f,
                                        dx2 = -5.0f,
                                        dy2 = 5.0f
                                    )
                                    close()
                                }
                            }
                        }.build(),
                    label = labels.takeLabel,
                    onClick = callbacks.onTakeClick
                )
            }

            // Independent of the take button, so either can appear alone; when both appear, the
            // take button comes first in the row.
            if (labels.attachLabel != null) {
                // Buttons are dimmed once three screenshots have been added
                val modifier =
                    Modifier.graphicsLayer {
                        // Same threshold and layer-phase read as the take button, but computed
                        // separately, so changing one leaves the other untouched.
                        alpha = if (screenshots.size < 3) 1f else 0.6f
                    }
                // Read again here because the take button's value is scoped to its own branch;
                // this button still gets its colour when the take button is hidden.
                val iconColor = config.iconColor()
                ScreenshotButton(
                    modifier = modifier,
                    // Paperclip icon
                    image =
                        ImageVector.Builder(
                            name = "_01",
                            defaultWidth = 11.dp,
                            defaultHeight = 22.dp,
                            viewportWidth = 11f,
                            viewportHeight = 22f
                        ).apply {
                            group {
                                // The paperclip is a single NonZero path. Its closed outline is a
                                // band 1.5 units wide that runs along the inner wire and then back
                                // along the outer one, so no hole subpath is needed.
                                path(
                                    fill = SolidColor(Color(iconColor.intValue)),
                                    fillAlpha = 1f,
                                    stroke = null,
                                    strokeAlpha = 1f,
                                    strokeLineWidth = 0f,
                                    strokeLineCap = StrokeCap.Butt,
                                    strokeLineJoin = StrokeJoin.Miter,
                                    pathFillType = PathFillType.NonZero
                                ) {
                                    // Starts on a wire at (9.5, 5) and runs down to (9.5, 16.5).
                                    moveTo(x = 9.5f, y = 5.0f)
                                    verticalLineToRelative(dy = 11.5f)
                                    // A bottom bend of radius 4 reaches (5.5, 20.5), and the
                                    // reflective curve mirrors it up to (1.5, 16.5).
                                    curveToRelative(dx1 = 0.0f, dy1 = 2.21f, dx2 = -1.79f, dy2 = 4.0f, dx3 = -4.0f, dy3 = 4.0f)
                                    reflectiveCurveToRelative(
                                        dx1 = -4.0f,
                                        dy1 = -1.79f,
                                        dx2 = -4.0f,
                                        dy2 = -4.0f
                                    )
                                    // Up the left wire to (1.5, 4); an arc of radius 2.5 across a
                                    // chord of 5 is an exact semicircle, ending at (6.5, 4).
                                    verticalLineTo(y = 4.0f)
                                    arcToRelative(2.5f, 2.5f, 0f, false, true, 5.0f, 0f)
                                    // Down the innermost wire to (6.5, 14.5), round a 1-unit bend
                                    // to (4.5, 14.5), then up to (4.5, 5).
                                    verticalLineToRelative(dy = 10.5f)
                                    curveToRelative(dx1 = 0.0f, dy1 = 0.55f, dx2 = -0.45f, dy2 = 1.0f, dx3 = -1.0f, dy3 = 1.0f)
                                    reflectiveCurveToRelative(
                                        dx1 = -1.0f,
                                        dy1 = -0.45f,
                                        dx2 = -1.0f,
                                        dy2 = -1.0f
                                    )
                                    verticalLineTo(y = 5.0f)
                                    // A 1.5-unit step left to (3, 5) crosses to the other side of
                                    // the band, which the rest of the path traces in reverse.
                                    horizontalLineTo(x = 3.0f)
                                    verticalLineToRelative(dy = 9.5f)
                                    // Sweep flag false turns this semicircle the opposite way from
                                    // the one at (1.5, 4), so it bulges downward on its way to (8,
                                    // 14.5).
                                    arcToRelative(2.5f, 2.5f, 0f, false, false, 5.0f, 0f)
                                    verticalLineTo(y = 4.0f)
                                    // Outer top bend of radius 4 from (8, 4) to (4, 0); the
                                    // absolute reflective curve then continues it to (0, 4).
                                    curveToRelative(
                                        dx1 = 0.0f,
                                        dy1 = -2.21f,
                                        dx2 = -1.79f,
                                        dy2 = -4.0f,
                                        dx3 = -4.0f,
                                        dy3 = -4.0f
                                    )
                                    reflectiveCurveTo(x1 = 0.0f, y1 = 1.79f, x2 = 0.0f, y2 = 4.0f)
                                    verticalLineToRelative(dy = 12.5f)
                                    // Absolute curve from (0, 16.5) to the bottom centre (5.5,
                                    // 22). The reflective curve mirrors it to (11, 16.5), so the
                                    // outer bottom bend has radius 5.5 and spans the full 11-unit
                                    // width.
                                    curveTo(x1 = 0.0f, y1 = 19.54f, x2 = 2.46f, y2 = 22.0f, x3 = 5.5f, y3 = 22.0f)
                                    reflectiveCurveToRelative(
                                        dx1 = 5.5f,
                                        dy1 = -2.46f,
                                        dx2 = 5.5f,
                                        dy2 = -5.5f
                                    )
                                    // Back up the outer right edge to (11, 5), then left to the
                                    // start point (9.5, 5), so close() adds no visible segment.
                                    verticalLineTo(y = 5.0f)
                                    horizontalLineTo(x = 9.5f)
                                    close()
                                }
                            }
                        }.build(),
                    label = labels.attachLabel,
                    onClick = callbacks.onAttachClick
                )
            }
        }
    }
}
