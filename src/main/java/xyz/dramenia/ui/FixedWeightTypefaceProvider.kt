/*
 * Supplies a FeedbackFont that returns any typeface unchanged, reports a font size of 0 and gives
 * its shape as a DimensionValue built from size.
 */
package xyz.dramenia.ui

import android.graphics.Typeface

class FixedWeightTypefaceProvider(val size: Int) : FeedbackFont {
    override fun withTypeface(typeface: Typeface): Typeface {
        return typeface
    }

    override fun getShape(): CornerRadius2 =
        DimensionValue(size)

    override fun getFontSize(): Int =
        0
}
