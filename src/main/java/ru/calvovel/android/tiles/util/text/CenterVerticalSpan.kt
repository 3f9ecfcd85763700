package ru.calvovel.android.tiles.util.text

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

// Shifts the baseline so that the text is centered vertically, plus an extra shift
class CenterVerticalSpan(
    private val additionalVerticalShift: Int = 0
) : MetricAffectingSpan() {

    /**
     * ascent is negative, so (descent + ascent) / 2 moves the baseline to center the glyphs; e.g.
     * ascent -20, descent 6 gives -7, then the extra shift is added.
     */
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.baselineShift += (textPaint.descent() + textPaint.ascent()).div(
            2f
        ).toInt() + additionalVerticalShift
    }

    /**
     * Must match updateDrawState so measured and drawn positions agree.
     */
    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.baselineShift += (textPaint.descent() + textPaint.ascent()).div(
            2f
        ).toInt() + additionalVerticalShift
    }

}
