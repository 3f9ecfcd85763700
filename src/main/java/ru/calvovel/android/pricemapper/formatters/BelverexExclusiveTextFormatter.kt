/*
 * Wraps text in a SpannableString with the theme's secondary button content colour, a font weight
 * and an absolute size. The defaults are weight 400 and 12 sp.
 */
package ru.calvovel.android.pricemapper.formatters

import android.content.Context
import android.text.SpannableString
import ru.calvovel.android.commons.extensions.spanAbsoluteSize
import ru.calvovel.android.commons.extensions.spanFontWeight
import ru.calvovel.android.commons.extensions.spanForegroundColor
import ru.calvovel.android.design.R
import ru.calvovel.android.design.resolveColorInt

class BelverexExclusiveTextFormatter {
    fun format(
        text: String,
        context: Context,
        fontSize: Int = 12,
        fontWeight: Int = 400,
    ): SpannableString {

        val spannable = SpannableString(text)

        // The colour is resolved from the passed context's theme on each call, so the result
        // follows whichever context is given.
        spannable.spanForegroundColor(
            text = text,
            color = context.resolveColorInt(R.attr.colorButtonSecondaryContent)
        )

        spannable.spanFontWeight(
            text = text,
            weight = fontWeight
        )

        spannable.spanAbsoluteSize(
            text = text,
            fontSizeSp = fontSize
        )

        return spannable
    }
}
