/*
 * Styles a string for display by wrapping it in a SpannableString. It applies the theme's
 * secondary-button content color and an absolute size of 12 through span extensions, passing each
 * the original text.
 */
package ru.calvovel.android.subscription.belverex.format

import android.content.Context
import android.text.SpannableString
import ru.calvovel.android.commons.extensions.spanAbsoluteSize
import ru.calvovel.android.commons.extensions.spanForegroundColor
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.subscription.belverex.R

class BelverexExclusiveTextFormatter {

    fun format(text: String, context: Context): SpannableString {
        return SpannableString(text).apply {
            spanForegroundColor(text, context.resolveColorInt(R.attr.colorButtonSecondaryContent))
            spanAbsoluteSize(text, 12)
        }
    }
}
