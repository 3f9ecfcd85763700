/*
 * Styles a subscription name as a small accent-orange caption over the whole string by stacking a
 * text-appearance span, a foreground color and an absolute size on one new SpannableString.
 */
package ru.calvovel.android.subscription.litres.format

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import ru.calvovel.android.commons.extensions.spanAbsoluteSize
import ru.calvovel.android.commons.extensions.spanForegroundColor
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.subscription.litres.R

class LitresSubscriptionNameFormatter {

    fun format(text: String, context: Context): SpannableString {
        val finalString = SpannableString(text)
        val textAppearanceSpan = TextAppearanceSpan(context, ru.calvovel.android.design.R.style.Theme_Litres_TextAppearance_Capture_Regular)
        // With exclusive-exclusive flags, text inserted at either end of the span is not covered
        // by the caption style.
        finalString.setSpan(textAppearanceSpan, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        finalString.spanForegroundColor(
            text,
            context.resolveColorInt(R.attr.colorAccentOrangeContent)
        )
        finalString.spanAbsoluteSize(text, SMALL_FONT_SIZE_SP)
        return finalString
    }

    companion object {
        /**
         * Size in sp applied to the whole name.
         */
        const val SMALL_FONT_SIZE_SP = 12
    }
}
