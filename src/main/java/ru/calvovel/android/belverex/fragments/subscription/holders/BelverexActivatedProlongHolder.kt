/*
 * Builds the text of a prolonged-subscription row. The first line is an expiry date from validTill
 * or, when that string is empty, a grace-period date from gracePeriod. An optional savings line
 * follows. Dates are parsed with dateFormat and shown with subscriptionDateFormat, and an
 * unparseable date falls back to the current time.
 */
package ru.calvovel.android.belverex.fragments.subscription.holders

import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import ru.calvovel.android.belverex.R
import ru.calvovel.android.belverex.data.models.BelverexItem
import ru.calvovel.android.belverex.data.models.BelverexItemActivatedProlong
import ru.calvovel.android.belverex.databinding.ListItemSubscriptionActivatedBinding
import ru.calvovel.android.belverex.fragments.subscription.BelverexAdapter
import java.text.ParseException
import java.util.Date

class BelverexActivatedProlongHolder(view: View) : BelverexAdapter.Holder(view) {
    val binding: ListItemSubscriptionActivatedBinding = ListItemSubscriptionActivatedBinding.bind(view)
    private val activatedTextView: TextView = binding.activatedText

    override fun onBind(item: BelverexItem) {
        val activatedProlongSubscriptionItem = item as BelverexItemActivatedProlong
        val str = SpannableStringBuilder()
        // validTill takes priority when both strings are non-empty. If both are empty, no date
        // line is written.
        if (activatedProlongSubscriptionItem.validTill.isNotEmpty()) {
            val validTill = try {
                // If parsing fails, the current time is used, so the row shows today's date.
                dateFormat.parse(activatedProlongSubscriptionItem.validTill)
            } catch (e: ParseException) {
                Date()
            }
            val formattedValidTill = subscriptionDateFormat.format(validTill)
            str.append(
                context.getString(
                    R.string.subscription_real_valid_till,
                    formattedValidTill
                )
            )
        } else if (activatedProlongSubscriptionItem.gracePeriod.isNotEmpty()) {
            val gracePeriod = try {
                dateFormat.parse(activatedProlongSubscriptionItem.gracePeriod)
            } catch (e: ParseException) {
                Date()
            }
            val formattedValidTill = subscriptionDateFormat.format(gracePeriod)
            str.append(
                context.getString(
                    R.string.belverex_grace_period,
                    formattedValidTill
                )
            )
        }

        val profitValue = activatedProlongSubscriptionItem.subscriptionProfit
        // The savings line is added only for a positive profit. When no date line was written, the
        // text begins with the two newlines.
        if (profitValue > 0f) {
            str.append("\n\n")
            str.append(
                Html.fromHtml(
                    context.getString(
                        R.string.subscription_activated_profit,
                        profitValue
                    )
                )
            )
        }
        // The SpannableStringBuilder keeps the spans from Html.fromHtml, so the savings line keeps
        // its markup.
        val spannedText = SpannableString(str)
        activatedTextView.text = spannedText
        // No ClickableSpan is added here; the movement method lets any link produced from markup
        // in the savings string respond to taps.
        activatedTextView.movementMethod = LinkMovementMethod.getInstance()
    }
}
