/*
 * Builds the status text of an active subscription: the valid-till date, an optional line about
 * when the next free books become available, and an optional profit line. onBind parses the item's
 * dates, calls calculateDiscount to turn a span of months into one of three percent labels, and
 * picks the next-availability wording from the rebill and prolong flags. When prolonging is
 * offered, the end of the text becomes a ClickableSpan that routes to the delegate's in-app or web
 * prolong callback, which is why the TextView gets a LinkMovementMethod.
 */
package ru.calvovel.android.subscription.fragments.subscription.holders

import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.data.models.LitresSubscriptionItem
import ru.calvovel.android.subscription.data.models.SubscriptionItemActivated
import ru.calvovel.android.subscription.data.models.thirtyPercent
import ru.calvovel.android.subscription.data.models.twentyPercent
import ru.calvovel.android.subscription.data.models.tenPercent
import ru.calvovel.android.subscription.databinding.ListItemSubscriptionActivatedBinding
import ru.calvovel.android.subscription.fragments.subscription.SubscriptionAdapter

class SubscriptionActivatedHolder(val listener: SubscriptionAdapter.Delegate,
                                  view: View) : SubscriptionAdapter.Holder(view) {

    val binding = ListItemSubscriptionActivatedBinding.bind(view)
    private val activatedText: TextView = binding.activatedText

    // Discount depends on the number of whole months between the two dates
    private fun calculateDiscount(firstDate: Date,
                                  dateValidTill: Date): String {
        // The calendar starts at the earlier date and is compared with the later one, so argument
        // order does not change the result.
        val calendar = Calendar.getInstance()
        val compareWith = if (firstDate.before(dateValidTill)) {
            calendar.time = firstDate
            dateValidTill
        } else {
            calendar.time = dateValidTill
            firstDate
        }
        var months = 0
        // Counts months stepped until the calendar passes the later date, then drops one to get
        // whole months; for 1 Jan to 1 Apr the loop ends at 1 May with 4, leaving 3, and equal
        // dates leave 0.
        while (calendar.time.before(compareWith) || calendar.time == compareWith) {
            calendar.add(Calendar.MONTH, 1)
            months++
        }
        months--
        return when {
            // Six or more whole months gives thirtyPercent, three to five gives twentyPercent,
            // anything shorter gives tenPercent.
            months >= 6 -> "$thirtyPercent%"
            months >= 3 -> "$twentyPercent%"
            else -> "$tenPercent%"
        }
    }

    override fun onBind(item: LitresSubscriptionItem) {
        with(item as SubscriptionItemActivated) {
            // An unparsable validTill falls back to the current time.
            val dateValidTill = try {
                dateFormat.parse(validTill)
            } catch (e: ParseException) {
                Date()
            }
            val nextTimeAvailableDate = try {
                Date(nextTimeAvailable)
            } catch (e: ParseException) {
                Date()
            }

            val resultText = SpannableStringBuilder()
            resultText.append(context.getString(
                    R.string.subscription_real_valid_till,
                    subscriptionDateFormat.format(dateValidTill)
            ))
            // The next-availability line appears only when both timestamps are positive.
            if (nextTimeAvailable > 0 && addedTime > 0) {
                val addedTimeDate = Date(addedTime)
                val discountBefore = calculateDiscount(addedTimeDate, dateValidTill)
                // True when the next availability lies within one day on either side of the
                // subscription end.
                val isCanBuyNextTime = abs(nextTimeAvailable - dateValidTill.time) <= TimeUnit.DAYS.toMillis(1)
                // Offers prolonging only when rebill is off or prolongation is inactive, and
                // appends it only if the item was added before the next availability time.
                if (isCanBuyNextTime && (!hasRebill || !isProlongActive)) {
                    if (addedTime < nextTimeAvailable) {
                        resultText.append("\n")
                        val textFirstPart = activatedText.context.resources.getString(
                                R.string.subscription_next_available_three_books_not_rebill,
                                subscriptionDateFormat.format(nextTimeAvailableDate),
                                discountBefore)
                        val textSecondPart = activatedText.context.resources.getString(R.string.subscription_activated_plolong)
                        val resultString = "$textFirstPart $textSecondPart"
                        val spannableString = SpannableString(resultString)
                        val span = object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                // The item's rebill flag chooses the in-app prolong path; without
                                // it the web path is used.
                                if (item.hasRebill) {
                                    listener.onProlongSubscriptionClick()
                                } else {
                                    listener.onProlongWebSubscriptionClick()
                                }
                            }
                        }
                        // The span covers just the trailing prolong phrase: it starts at the total
                        // length minus that phrase's length, which is right after the joining
                        // space.
                        spannableString.setSpan(
                                span,
                                resultString.length - textSecondPart.length,
                                resultString.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        resultText.append(spannableString)
                    }
                } else {
                    resultText.append("\n")
                    // Compares the discount over the whole term with the discount earned up to now
                    // and switches to the new-discount wording when they differ.
                    val discountNow = calculateDiscount(addedTimeDate, Date())
                    if (discountBefore != discountNow) {
                        resultText.append(activatedText.context.resources.getString(
                                R.string.subscription_next_available_three_books_new_discount,
                                subscriptionDateFormat.format(nextTimeAvailableDate),
                                discountBefore))
                    } else {
                        resultText.append(context.getString(
                                R.string.subscription_next_available_three_books,
                                subscriptionDateFormat.format(nextTimeAvailableDate)))
                    }
                }
            }
            if (subscriptionProfit > 0f) {
                resultText.append("\n\n")
                val profitSpannableString = Html.fromHtml(context.getString(
                    R.string.subscription_activated_profit, subscriptionProfit))
                resultText.append(profitSpannableString)
            }
            // ClickableSpan only receives taps when the TextView uses a LinkMovementMethod.
            activatedText.movementMethod = LinkMovementMethod.getInstance()
            activatedText.text = resultText
        }
    }
}
