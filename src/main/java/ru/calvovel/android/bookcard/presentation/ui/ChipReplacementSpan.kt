/*
 * Draws the spanned text as a chip: a drawable background as wide as the text plus padding,
 * centred on the middle of the surrounding line's glyphs. The chip text uses its own paint, so its
 * colour, typeface and size ignore the surrounding style. getSize reports the chip's width and,
 * when asked, stretches the line's font metrics so a tall chip fits. draw then places the
 * background and the text around the same centre line.
 */
package ru.calvovel.android.bookcard.presentation.ui

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.text.style.ReplacementSpan

import androidx.annotation.ColorInt

import ru.calvovel.android.bookcard.R
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Text span with rounded rectangle background.
 *
 * @param resources Android resources, used for fetching dimensions.
 * @param background Drawable to use as the background for a chip.
 * @param color Text color to use.
 * @param typeface Typeface to use for drawing text.
 * @param leftMargin Space to add to the left of the chip.
 */
class ChipReplacementSpan(
    resources: Resources,
    private val background: Drawable,
    @ColorInt color: Int,
    typeface: Typeface?,
    private val leftMargin: Float
) :
    ReplacementSpan() {

    /**
     * Chip dimensions are resolved once, in pixels, when the span is created.
     */
    private val chipHeight: Float = resources.getDimension(R.dimen.rebill_mask_chip_height)
    private val horizontalPadding: Float = resources
        .getDimension(R.dimen.rebill_mask_chip_horizontal_padding)
    private val textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        setColor(color)
        setTypeface(typeface)
        textSize = resources.getDimension(R.dimen.rebill_mask_chip_text_size)
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val rectLeft = x + leftMargin
        val textWidth = textPaint.measureText(text, start, end)
        val fontMetrics = paint.fontMetrics
        // Ascent is negative, so this is the vertical centre of the line's glyphs, e.g. y 100,
        // ascent -20, descent 6 gives lineY 93.
        val lineY = y + (fontMetrics.ascent + fontMetrics.descent).toFloat() / 2
        // With rectLeft 10, padding 8, text width 50 and chipHeight 24, the bounds are 10, 81, 76,
        // 105.
        background.setBounds(
            rectLeft.roundToInt(), (lineY - chipHeight / 2).roundToInt(),
            (2 * horizontalPadding + textWidth + rectLeft).roundToInt(),
            (lineY + chipHeight / 2).roundToInt()
        )
        background.draw(canvas)

        val textLineFontMetrics = textPaint.fontMetrics
        // The baseline is shifted so the chip text's own centre lands on lineY, e.g. chip ascent
        // -12 and descent 4 put it at 97.
        canvas.drawText(
            text, start, end,
            rectLeft + horizontalPadding,
            lineY -
                    (textLineFontMetrics.ascent + textLineFontMetrics.descent).toFloat() / 2,
            textPaint
        )
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // fm is null when only the width is wanted, so the metrics are adjusted only when the
        // layout asks for them.
        if (fm != null) {
            val fontMetricsInt = paint.fontMetricsInt
            // Integer division is used, e.g. ascent -20 and descent 6 give centerY -7. With
            // chipHeight 24 the chip fits and the metrics stay -20 and 6, while a 40px chip widens
            // them to -27 and 13.
            val centerY = (fontMetricsInt.ascent + fontMetricsInt.descent) / 2
            val yOffset = (chipHeight / 2).roundToInt()
            fm.ascent = min(fontMetricsInt.ascent, centerY - yOffset)
            fm.top = fm.ascent
            fm.descent = max(fontMetricsInt.descent, centerY + yOffset)
            fm.bottom = fm.descent
        }
        val textSize = textPaint.measureText(text, start, end)
        // The width includes leftMargin, matching draw, where the background starts leftMargin
        // after x and ends 2 paddings plus text width later.
        val totalWidth = textSize + leftMargin + 2 * horizontalPadding
        return totalWidth.roundToInt()
    }
}
