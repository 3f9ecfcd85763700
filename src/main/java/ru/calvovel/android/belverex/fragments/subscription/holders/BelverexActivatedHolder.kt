/*
 * Builds the text of an activated-subscription row. The row always has a valid-till line, may have
 * a line about the next time books become available along with the discount at that time, and may
 * end with a savings line built from HTML. onBind casts the item to BelverexItemActivated, parses
 * its dates with dateFormat and shows them with subscriptionDateFormat, then picks one of three
 * next-availability messages. When the next availability falls within a day of expiry and the
 * subscription will not renew itself, the message ends in a tappable prolong link that calls one
 * of three Delegate callbacks.
 */
package ru.calvovel.android.belverex.fragments.subscription.holders

import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import ru.calvovel.android.belverex.R
import ru.calvovel.android.belverex.data.models.BelverexItem
import ru.calvovel.android.belverex.data.models.BelverexItemActivated
import ru.calvovel.android.belverex.databinding.ListItemSubscriptionActivatedBinding
import ru.calvovel.android.belverex.fragments.subscription.BelverexAdapter
import ru.calvovel.android.subscription.belverex.BelverexPeriod
import java.text.ParseException
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class BelverexActivatedHolder(val listener: BelverexAdapter.Delegate, view: View) :
    BelverexAdapter.Holder(view) {
    val binding: ListItemSubscriptionActivatedBinding = ListItemSubscriptionActivatedBinding.bind(view)
    private val activatedTextView: TextView = binding.activatedText

    override fun onBind(item: BelverexItem) {
        val activatedSubscriptionItem = item as BelverexItemActivated
        // If validTill cannot be parsed, the current time is used, so the row shows today's date
        // instead of failing.
        val validTill = try {
            dateFormat.parse(activatedSubscriptionItem.validTill)
        } catch (e: ParseException) {
            Date()
        }
        val nextTimeAvailable = try {
            Date(activatedSubscriptionItem.nextTimeAvailable)
        } catch (e: ParseException) {
            Date()
        }
        val activatedFormattedValidTill = subscriptionDateFormat.format(validTill)

        val validText = SpannableStringBuilder()
        validText.append(context.getString(R.string.subscription_real_valid_till, activatedFormattedValidTill))

        // The next-availability part is added only when both nextTimeAvailable and addedTime are
        // positive. A zero or negative value in either leaves just the valid-till line and the
        // savings line.
        if (activatedSubscriptionItem.nextTimeAvailable > 0 && activatedSubscriptionItem.addedTime > 0) {
            val classIdToSalePercent = BelverexPeriod.getPeriod(activatedSubscriptionItem.classId).classIdToSalePercent
            // Discount tier is chosen by the number of payments made so far
            var index = 2
            // The tier comes from payCount + 1. A payCount of 0 or 1 gives index 0, and 2 to 4
            // gives index 1. Any other value keeps index 2; for example, payCount 7 gives 8, which
            // gives index 2.
            when (activatedSubscriptionItem.payCount + 1) {
                1, 2 -> index = 0
                3, 4, 5 -> index = 1
            }
            // The percent shown is the second component of the chosen pair, so the class's list
            // must have at least index + 1 entries.
            val nextDiscountPercent = classIdToSalePercent[index].second.toString()

            // This branch is taken when the next availability is within 24 hours of validTill in
            // either direction and the item lacks rebill or its prolongation is inactive. For
            // example, a validTill at 10:00 and a nextTimeAvailable at 09:00 the next day are 23
            // hours apart.
            if (abs(activatedSubscriptionItem.nextTimeAvailable - validTill.time) <= TimeUnit.DAYS.toMillis(1) && (!activatedSubscriptionItem.hasRebill || !activatedSubscriptionItem.isProlongActive)) {
                // Inside that branch, the line is appended only if the item was added before the
                // next availability. Otherwise nothing more is added.
                if (activatedSubscriptionItem.addedTime < activatedSubscriptionItem.nextTimeAvailable) {
                    validText.append("\n")
                    // The prolong label is placed last, after a space, so that its length alone
                    // marks where the link starts.
                    val nextTimeAvailableText = String.format(
                        "%s %s", activatedTextView.context.resources.getString(
                            R.string.subscription_next_available_three_books_not_rebill,
                            subscriptionDateFormat.format(nextTimeAvailable), nextDiscountPercent
                        ),
                        activatedTextView.context.resources.getString(R.string.subscription_activated_plolong)
                    )
                    val spannedStringLink = SpannableString(nextTimeAvailableText)
                    val link =
                        activatedTextView.context.resources.getString(R.string.subscription_activated_plolong)
                    // The span covers the last link.length characters, which is exactly the
                    // appended prolong label. On a tap, rebill is checked before grace period, and
                    // the web callback is the fallback.
                    spannedStringLink.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            if (activatedSubscriptionItem.hasRebill) {
                                listener.onProlongSubscriptionClick()
                            } else if (activatedSubscriptionItem.hasGracePeriod) {
                                listener.onProlongGraceSubscriptionClick()
                            } else {
                                listener.onProlongWebSubscriptionClick()
                            }
                        }
                    }, nextTimeAvailableText.length - link.length, nextTimeAvailableText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    validText.append(spannedStringLink)
                }
            } else {
                validText.append("\n")
                // The tier percent is compared as a string with the class's entry in
                // allIdToSalePercent. If they differ, the message that includes the percent is
                // used; if they match, the plain message without a percent is used.
                if (nextDiscountPercent != BelverexPeriod.allIdToSalePercent[activatedSubscriptionItem.classId].toString()) {
                    validText.append(
                        context.getString(
                            R.string.subscription_next_available_three_books_new_discount,
                            subscriptionDateFormat.format(nextTimeAvailable), nextDiscountPercent
                        )
                    )
                } else {
                    validText.append(
                        context.getString(
                            R.string.subscription_next_available_three_books,
                            subscriptionDateFormat.format(nextTimeAvailable)
                        )
                    )
                }
            }
        }

        val profitValue = activatedSubscriptionItem.subscriptionProfit
        // The savings line is added only for a positive profit, after a blank line. Html.fromHtml
        // turns the markup in the formatted string into spans.
        if (profitValue > 0f) {
            validText.append("\n\n")
            validText.append(
                Html.fromHtml(
                    context.getString(
                        R.string.subscription_activated_profit,
                        profitValue
                    )
                )
            )
        }
        // Without this movement method, the ClickableSpan would not receive taps.
        activatedTextView.movementMethod = LinkMovementMethod.getInstance()
        activatedTextView.text = validText
    }
}
