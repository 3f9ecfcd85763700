/*
 * Builds a subscription-name label as a SpannableString. It applies a text-appearance style from
 * the design module, then the theme's orange accent content colour, then an absolute size of
 * SMALL_FONT_SIZE_SP (12 sp).
 */
package ru.calvovel.android.pricemapper.formatters

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import ru.calvovel.android.commons.extensions.spanAbsoluteSize
import ru.calvovel.android.commons.extensions.spanForegroundColor
import ru.calvovel.android.design.R
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.commons.R as commonsR

class LitresSubscriptionNameFormatter {
    fun format(
        text: String,
        context: Context,
    ): SpannableString {

        // The TextAppearanceSpan runs from index 0 to text.length, covering the whole string. An
        // empty text gives an empty range.
        val spannable = SpannableString(text)

        // Set font weight
        spannable.setSpan(
            TextAppearanceSpan(context, R.style.Theme_Litres_TextAppearance_Capture_Regular),
            0,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        // Set font color
        spannable.spanForegroundColor(
            text = text,
            color = context.resolveColorInt(commonsR.attr.colorAccentOrangeContent)
        )

        // Set font size
        spannable.spanAbsoluteSize(text, SMALL_FONT_SIZE_SP)

        return spannable
    }

    companion object {
        /**
         * Unlike the other formatters here, this label's size is fixed and cannot be passed per
         * call.
         */
        const val SMALL_FONT_SIZE_SP = 12
    }
}
