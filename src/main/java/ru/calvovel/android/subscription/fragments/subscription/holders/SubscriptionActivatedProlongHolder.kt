/*
 * Builds the status text for a subscription set to prolong: a valid-till line, or failing that a
 * grace-period line, then an optional profit line rendered from HTML. Both dates pass through
 * formatDate, which reparses the item's date strings into the display format. The holder takes no
 * delegate and adds no click handlers itself.
 */
package ru.calvovel.android.subscription.fragments.subscription.holders

import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import java.text.ParseException
import java.util.Date
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.data.models.LitresSubscriptionItem
import ru.calvovel.android.subscription.data.models.SubscriptionItemActivatedProlong
import ru.calvovel.android.subscription.databinding.ListItemSubscriptionActivatedBinding
import ru.calvovel.android.subscription.fragments.subscription.SubscriptionAdapter

class SubscriptionActivatedProlongHolder(view: View) : SubscriptionAdapter.Holder(view) {

    val binding = ListItemSubscriptionActivatedBinding.bind(view)
    private val activatedText: TextView = binding.activatedText

    private fun formatDate(dateString: String) = subscriptionDateFormat.format(
        try {
            // A string that fails to parse shows the current date instead of failing the bind.
            dateFormat.parse(dateString)
        } catch (e: ParseException) {
            Date()
        }
    )

    override fun onBind(item: LitresSubscriptionItem) {
        with((item as SubscriptionItemActivatedProlong)) {
            val resultText = SpannableStringBuilder()
            // validTill takes precedence over gracePeriod; with both empty, only the profit line
            // is shown, if there is one.
            if (validTill.isNotEmpty()) {
                resultText.append(context.getString(
                    R.string.subscription_real_valid_till,
                    formatDate(validTill)))
            } else if (gracePeriod.isNotEmpty()) {
                resultText.append(context.getString(
                    R.string.belverex_grace_period,
                    formatDate(gracePeriod)))
            }

            if (subscriptionProfit > 0f) {
                resultText.append("\n\n")
                // Appending to the SpannableStringBuilder keeps the HTML result's spans, so its
                // markup styling is preserved.
                resultText.append(Html.fromHtml(context.getString(
                    R.string.subscription_activated_profit, subscriptionProfit)))
            }

            // The SpannableString built from the builder carries its spans.
            val spannableString = SpannableString(resultText)
            activatedText.text = spannableString
            // Lets any link spans from the profit HTML respond to taps.
            activatedText.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
