/*
 * Draws a checkbox onto a DrawScope: a rounded box, then a check mark trimmed to part of its
 * length. The colours and the two animation values are read from State objects inside invoke, so
 * they are read during the draw pass rather than when the object is built. The three path objects
 * come from the PathMeasureHolder and are reset and rebuilt on every call, so one holder is reused
 * across frames.
 */
package ru.calvovel.android.design.compose.components

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import kotlin.math.floor

// The Material 3 checkbox box metrics the canvas draws with.
private val CheckboxSize = 20.dp
private val CheckboxBorderWidth = 2.dp
private val CheckboxCornerRadius = 2.dp

internal class CheckboxCanvas(
    @JvmField val paths: PathMeasureHolder,
    @JvmField val fillColor: State<Color>,
    @JvmField val borderColor: State<Color>,
    @JvmField val checkColor: State<Color>,
    @JvmField val progress: State<Number>,
    @JvmField val fraction: State<Number>,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope): Unit = with(scope) {
        val canvasSize = CheckboxSize
        // Rounds the border down to whole pixels; at density 2.75, 2.dp is 5.5px and becomes 5px.
        val borderWidthPx = floor(CheckboxBorderWidth.toPx())
        val currentFillColor = fillColor.value
        val currentBorderColor = borderColor.value
        val cornerRadiusPx = CheckboxCornerRadius.toPx()
        // A stroke is centred on its outline, so insetting by half the width puts the border's
        // outer edge on the canvas edge.
        val inset = borderWidthPx / 2f
        val borderStyle = Stroke(width = borderWidthPx)
        // Only the width is read, so the box is drawn as a square of that width whatever the
        // height.
        val pixelSize = size.width

        // When fill and border share a colour, one full-size filled rect stands in for both.
        if (currentFillColor == currentBorderColor) {
            drawRoundRect(
                color = currentFillColor,
                topLeft = Offset.Zero,
                size = Size(pixelSize, pixelSize),
                cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx),
                style = Fill
            )
        } else {
            // The fill sits inside the stroke; with a 60px canvas and a 5px border it is 50x50 at
            // (5,5).
            val fillInset = borderWidthPx
            drawRoundRect(
                color = currentFillColor,
                topLeft = Offset(fillInset, fillInset),
                size = Size(pixelSize - 2 * fillInset, pixelSize - 2 * fillInset),
                cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx),
                style = Fill
            )
            // With 60px and 5px this is a 55x55 outline at (2.5,2.5), whose stroke spans 0 to 60.
            drawRoundRect(
                color = currentBorderColor,
                topLeft = Offset(inset, inset),
                size = Size(pixelSize - borderWidthPx, pixelSize - borderWidthPx),
                cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx),
                style = borderStyle
            )
        }

        val checkColorValue = checkColor.value
        val progressValue = progress.value.toFloat()
        val fractionValue = fraction.value.toFloat()
        val checkStroke = Stroke(width = borderWidthPx, cap = StrokeCap.Square)

        // At fraction 1 all three points share the same height, so the check mark flattens into a dash
        val checkSize = size.width
        // At fraction 0 the points are (0.2,0.5), (0.4,0.7) and (0.8,0.3) times the width; at
        // fraction 1 they are (0.2,0.5), (0.5,0.5) and (0.8,0.5).
        val start = Offset(0.2f * checkSize, androidx.compose.ui.util.lerp(0.5f, 0.5f, fractionValue) * checkSize)
        val middle = Offset(
            x = androidx.compose.ui.util.lerp(0.4f, 0.5f, fractionValue) * checkSize,
            y = androidx.compose.ui.util.lerp(0.7f, 0.5f, fractionValue) * checkSize
        )
        val end = Offset(
            x = 0.8f * checkSize,
            y = checkSize * androidx.compose.ui.util.lerp(0.3f, 0.5f, fractionValue)
        )

        // The holder's path persists between calls, so without reset each frame's lines would pile
        // onto the last.
        paths.checkPath.reset()
        val checkPath = paths.checkPath
        checkPath.moveTo(start.x, start.y)
        checkPath.lineTo(middle.x, middle.y)
        checkPath.lineTo(end.x, end.y)

        val pathMeasure = paths.pathMeasure
        pathMeasure.setPath(checkPath, false)
        val pathToDraw = paths.pathToDraw
        // getSegment appends to its destination, so the previous frame's segment must be cleared
        // first.
        pathToDraw.reset()
        val checkLength = pathMeasure.length
        // progress scales the drawn length: 0.5 draws the first half of the polyline, and 0 gives
        // an empty segment.
        pathMeasure.getSegment(
            startDistance = 0f,
            stopDistance = checkLength * progressValue,
            destination = pathToDraw,
            startWithMoveTo = true
        )
        drawPath(paths.pathToDraw, checkColorValue, style = checkStroke)
    }
}
