/*
 * Builds a label followed by a mobile operator's subscription name: the label is colored and sized
 * to 12, then insertWhiteSpace and insertMobileOperator run on the same builder in that order.
 */
package ru.calvovel.android.subscription.operator

import android.content.Context
import android.text.SpannableStringBuilder
import ru.calvovel.android.commons.extensions.insertMobileOperator
import ru.calvovel.android.commons.extensions.insertWhiteSpace
import ru.calvovel.android.commons.extensions.spanAbsoluteSize
import ru.calvovel.android.commons.extensions.spanForegroundColor
import ru.calvovel.android.design.R
import ru.calvovel.android.design.resolveColorInt

class OperatorSubscriptionNameFormatter() {

    fun format(
        text: String,
        context: Context,
        operatorSubscriptionName: String,
        operatorSubscriptionColor: Int,
        makeLabelColorSameAsSubscriptionColor: Boolean = false
    ): SpannableStringBuilder {
        val finalString = SpannableStringBuilder(text)
        // The label takes the operator color only when asked; otherwise it uses the theme's
        // withMobileSubscriptionColor attribute.
        finalString.spanForegroundColor(
            text, if (makeLabelColorSameAsSubscriptionColor) {
                operatorSubscriptionColor
            } else {
                context.resolveColorInt(R.attr.withMobileSubscriptionColor)
            }
        )
        finalString.spanAbsoluteSize(text, 12)
        finalString.insertWhiteSpace()
        // The operator name always gets the operator color, size 12 to match the label, and weight
        // 400.
        finalString.insertMobileOperator(
            operatorSubscriptionName,
            operatorSubscriptionColor,
            fontSize = 12,
            fontWeight = 400
        )
        return finalString
    }
}
