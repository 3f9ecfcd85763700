/*
 * Builds a label followed by a mobile-operator name in one SpannableStringBuilder. The label is
 * coloured, sized and weighted first, then a space and the operator name are added with
 * insertMobileOperator. Font size and weight are shared by both parts.
 */
package ru.calvovel.android.pricemapper.formatters

import android.content.Context
import android.text.SpannableStringBuilder
import ru.calvovel.android.commons.extensions.insertMobileOperator
import ru.calvovel.android.commons.extensions.insertWhiteSpace
import ru.calvovel.android.commons.extensions.spanAbsoluteSize
import ru.calvovel.android.commons.extensions.spanFontWeight
import ru.calvovel.android.commons.extensions.spanForegroundColor
import ru.calvovel.android.design.R
import ru.calvovel.android.design.resolveColorInt

class OperatorSubscriptionNameFormatter {
    fun format(
        text: String,
        context: Context,
        operatorSubscriptionName: String,
        operatorSubscriptionColor: Int,
        makeLabelColorSameAsSubscriptionColor: Boolean = false,
        fontWeight: Int = 400,
        textSize: Int = 12,
        textColor: Int? = null,
    ): SpannableStringBuilder {

        val spannable = SpannableStringBuilder(text)

        // The first match wins: the flag selects the subscription colour, then an explicit
        // textColor, then the theme's withMobileSubscriptionColor. For example, flag false with
        // textColor null gives the theme colour, while flag true ignores textColor.
        val foregroundColor = when {
            makeLabelColorSameAsSubscriptionColor -> operatorSubscriptionColor
            textColor != null -> textColor
            else -> context.resolveColorInt(R.attr.withMobileSubscriptionColor)
        }

        // Set font color
        spannable.spanForegroundColor(
            text = text,
            color = foregroundColor
        )

        spannable.spanAbsoluteSize(
            text = text,
            fontSizeSp = textSize
        )

        spannable.spanFontWeight(
            text = text,
            weight = fontWeight
        )

        // These calls come after the label styling and change the mutable builder that is
        // returned. The operator name always uses operatorSubscriptionColor, whatever colour the
        // label got.
        spannable.insertWhiteSpace()
        spannable.insertMobileOperator(
            name = operatorSubscriptionName,
            color = operatorSubscriptionColor,
            fontSize = textSize,
            fontWeight = fontWeight,
        )

        return spannable
    }
}
