package xyz.dramenia.ui

import android.graphics.Typeface

/**
 * Returns the typeface unchanged and reports fontSize as 0. Only shape depends on size.
 */
class FixedWeightTypefaceProvider(val size: Int) : FeedbackFont {
    override fun withTypeface(typeface: Typeface): Typeface {
        return typeface
    }

    override val shape: CornerRadius2
        get() = DimensionValue(size)

    override val fontSize: Int
        get() = 0
}
