/*
 * A text span that re-creates the paint's typeface at its weight on both the measure and the draw
 * pass, so the two passes agree on metrics.
 */
package ru.calvovel.android.design.compose.extensions

import android.graphics.Typeface
import android.os.Build
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class FontWeightSpan(
    val weight: Int
) : MetricAffectingSpan() {
    fun applyWeight(paint: TextPaint) {
        // A paint with no typeface starts from the default one.
        val oldtf = paint.typeface ?: Typeface.DEFAULT

        if (Build.VERSION.SDK_INT >= 28) {
            paint.typeface = Typeface.create(oldtf, weight, oldtf.isItalic)
        } else {
            // Exact weights are unsupported before API 28, so fall back to bold or normal
            val isBold = weight >= 600
            // Only the old italic flag survives: weight 700 on italic gives BOLD_ITALIC, while 400
            // on italic gives ITALIC.
            val bolditalic: Int = (if (isBold) Typeface.BOLD else Typeface.NORMAL) or (oldtf.style and Typeface.ITALIC)
            paint.typeface = Typeface.create(oldtf, bolditalic)
        }
    }

    override fun updateMeasureState(tp: TextPaint) {
        applyWeight(tp)
    }

    override fun updateDrawState(tp: TextPaint) {
        applyWeight(tp)
    }
}
