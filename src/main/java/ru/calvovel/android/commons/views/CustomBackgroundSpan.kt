package ru.calvovel.android.commons.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt

/**
 * Draws its text as a label inside the line: on a rounded rectangle of one colour, with the
 * corner radius and the side padding read from dimension resources and the text at the given size.
 */
class CustomBackgroundSpan(
    context: Context,
    @ColorRes colorRes: Int,
    @DimenRes radiusRes: Int,
    @DimenRes paddingRes: Int,
    private val textSizePx: Int,
) : ReplacementSpan() {

    private val backgroundColor = ContextCompat.getColor(context, colorRes)
    private val radius = context.resources.getDimension(radiusRes)
    private val padding = context.resources.getDimension(paddingRes)

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        paint.textSize = textSizePx.toFloat()
        return (paint.measureText(text ?: "", start, end) + 2 * padding).roundToInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        val label = text ?: ""
        paint.textSize = textSizePx.toFloat()
        val width = paint.measureText(label, start, end) + 2 * padding
        val textColor = paint.color
        paint.color = backgroundColor
        canvas.drawRoundRect(RectF(x, top.toFloat(), x + width, bottom.toFloat()), radius, radius, paint)
        paint.color = textColor
        canvas.drawText(label, start, end, x + padding, y.toFloat(), paint)
    }
}
