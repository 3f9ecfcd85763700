/*
 * Builds the heading text for a price row as one styled string: a fixed opening phrase, a space,
 * and then one of three price forms chosen from the item's discount. With no discount it shows a
 * "from" phrase with the monthly price. With a discount it either shows a single headline price,
 * or shows a struck-through, greyed monthly price followed by the discounted per-month price. HTML
 * string resources go through Html.fromHtml, so markup in them becomes spans in the result.
 */
package ru.calvovel.android.subscription.fragments.subscription.holders

import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.core.content.ContextCompat
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.data.models.LitresSubscriptionItem
import ru.calvovel.android.subscription.data.models.SubscriptionItemPrice
import ru.calvovel.android.subscription.data.models.classIdToMonthCount
import ru.calvovel.android.subscription.data.models.roundPrice
import ru.calvovel.android.subscription.databinding.ListItemSubscriptionPriceBinding
import ru.calvovel.android.subscription.fragments.subscription.SubscriptionAdapter

class SubscriptionPriceHolder(view: View) : SubscriptionAdapter.Holder(view) {
    val binding = ListItemSubscriptionPriceBinding.bind(view)

    override fun onBind(item: LitresSubscriptionItem) {
        // The cast throws ClassCastException if the adapter binds any other item type to this
        // holder, so the view type mapping must keep SubscriptionItemPrice paired with this
        // holder.
        item as SubscriptionItemPrice
        val builder = SpannableStringBuilder(itemView.context.getString(R.string.belverex_title_start))
        builder.append(" ")
        val discountPlan = item.discount
        // The "%d" conversion needs an integral monthPrice and yields plain digits with no
        // grouping or currency sign.
        val price = "%d".format(item.monthPrice)
        if (discountPlan != null) {
            val count = classIdToMonthCount(discountPlan.classId)
            // Per-month price is the total discount price divided by the month count for the class
            // id, then rounded; for example, 900 over a count of 3 gives 300 before roundPrice.
            val fullPrice = (discountPlan.discountPrice / count).roundPrice()

            // Exact float comparison, so only a discount price of exactly 1 takes the one-ruble
            // wording.
            val isOneRubleDiscount = discountPlan.discountPrice == 1f

            // The headline form is used only for class id 1 when the per-month price is above 250
            // or the discount is exactly 1. For example, a per-month price of exactly 250 falls
            // through to the struck-through form.
            if (discountPlan.classId == 1
                && (fullPrice > 250 || isOneRubleDiscount)
            ) {
                if (isOneRubleDiscount) {
                    builder.append(Html.fromHtml(itemView.context.getString(
                        R.string.belverex_title_price_for, "%d".format(fullPrice))))

                } else {
                    builder.append(Html.fromHtml(itemView.context.getString(
                        R.string.belverex_title_price_for_per_month, "%d".format(fullPrice))))

                }
            } else {
                builder.append(
                    itemView.context.getString(
                        R.string.belverex_title_from
                    )
                )
                // A non-breaking space keeps the "from" phrase, the old price and the new price
                // from wrapping apart.
                builder.append(Html.fromHtml("\u00a0"))
                val priceSpan = SpannableString(price)
                // Both spans cover the whole price string, and EXCLUSIVE_EXCLUSIVE keeps them from
                // spreading onto text appended after it.
                priceSpan.setSpan(StrikethroughSpan(), 0, priceSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                priceSpan.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.disabled)),
                    0,
                    priceSpan.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.append(priceSpan)
                builder.append(Html.fromHtml("\u00a0"))
                builder.append(
                    Html.fromHtml(
                        itemView.context.getString(
                            R.string.ruble_per_month,
                            fullPrice
                        )
                    )
                )
            }
        } else {
            // No discount: the plain monthly price is shown inside the "from" phrase, with no
            // strikethrough.
            builder.append(
                Html.fromHtml(
                    itemView.context.getString(
                        R.string.belverex_title_price_from,
                        price
                    )
                )
            )
        }
        binding.tvBelverexTitle.text = SpannableString(builder)
    }
}
