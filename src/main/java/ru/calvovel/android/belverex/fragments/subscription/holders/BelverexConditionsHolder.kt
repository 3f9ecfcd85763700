/*
 * Builds the two-books conditions text once at construction. The condition sentence and the
 * recommendations phrase are joined with a space, and only the trailing phrase becomes a
 * non-underlined link that calls the optional delegate. onBind does nothing, so the text never
 * depends on the bound item.
 */
package ru.calvovel.android.belverex.fragments.subscription.holders

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import ru.calvovel.android.belverex.data.models.BelverexItem
import ru.calvovel.android.belverex.databinding.ListItemSubscriptionConditionBinding
import ru.calvovel.android.belverex.fragments.subscription.BelverexAdapter
import ru.calvovel.android.strings.R

class BelverexConditionsHolder(
    val listener: BelverexAdapter.Delegate?,
    view: View
) : BelverexAdapter.Holder(view) {

    val binding = ListItemSubscriptionConditionBinding.bind(view)

    init {
        with(itemView) {
            val s = context.getString(R.string.two_books_condition)
            val b = context.getString(R.string.two_books_condition_recommendations)
            val spannableString = SpannableString("%s %s".format(s, b)).apply {
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        listener?.onChooseCollentionBooksClick()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }

                // The span starts at length minus b's length, so it covers exactly the
                // recommendations text at the end. For example, s of 20 chars and b of 10 give a
                // 31-char string spanned from 21 to 31.
                setSpan(
                    clickableSpan,
                    length - b.length,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            binding.twoBooksCondition.text = spannableString
            // Without LinkMovementMethod the span would still be drawn, but taps would not reach
            // its onClick.
            binding.twoBooksCondition.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onBind(item: BelverexItem) {
        // do nothing for now
    }
}
