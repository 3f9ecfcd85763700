package ru.calvovel.android.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import ru.calvovel.android.design.resolveColorInt

/**
 * A half ring (the upper semicircle) filled from left to right by the progress fraction.
 */
class SemiDonutProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val strokeWidthPx = 6f * resources.displayMetrics.density
    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = strokeWidthPx
        color = context.resolveColorInt(ru.calvovel.android.design.R.attr.colorContentSecondary)
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = strokeWidthPx
        color = context.resolveColorInt(ru.calvovel.android.design.R.attr.colorAccentBlueContent)
    }
    private val arcBounds = RectF()
    private var progress = 0f

    /**
     * Colour of the unfilled part, given as a theme attribute.
     */
    fun setEmptyColor(@AttrRes colorAttr: Int) {
        emptyPaint.color = context.resolveColorInt(colorAttr)
        invalidate()
    }

    /**
     * Opacity of the unfilled part, from 0 to 1.
     */
    fun setOpacity(opacity: Float) {
        emptyPaint.alpha = (opacity.coerceIn(0f, 1f) * 255).toInt()
        invalidate()
    }

    /**
     * Filled fraction, from 0 to 1; values outside (or NaN) are clamped.
     */
    fun setProgress(fraction: Float) {
        progress = if (fraction.isNaN()) 0f else fraction.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = strokeWidthPx / 2
        val diameter = minOf(width.toFloat(), height * 2f) - strokeWidthPx
        val left = (width - diameter) / 2
        arcBounds.set(left, half, left + diameter, half + diameter)
        canvas.drawArc(arcBounds, 180f, 180f, false, emptyPaint)
        if (progress > 0f) {
            canvas.drawArc(arcBounds, 180f, 180f * progress, false, progressPaint)
        }
    }
}
