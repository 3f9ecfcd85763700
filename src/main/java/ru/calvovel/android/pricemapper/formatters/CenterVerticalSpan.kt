/*
 * Span that moves text's baseline by half the sum of the paint's ascent and descent, plus a fixed
 * pixel offset. It applies the same shift when measuring and drawing, so layout matches what is
 * drawn.
 */
package ru.calvovel.android.pricemapper.formatters

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

internal class CenterVerticalSpan(private val additionalVerticalShift: Int = 0) : MetricAffectingSpan() {

    override fun updateDrawState(textPaint: TextPaint) {
        // For example, ascent -28 and descent 7 give -10, because toInt truncates -10.5. An offset
        // of 7 then makes the added shift -3.
        textPaint.baselineShift =
            textPaint.baselineShift + (textPaint.ascent() + textPaint.descent()).div(2).toInt() + additionalVerticalShift
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.baselineShift =
            textPaint.baselineShift + (textPaint.ascent() + textPaint.descent()).div(2).toInt() + additionalVerticalShift
    }
}
