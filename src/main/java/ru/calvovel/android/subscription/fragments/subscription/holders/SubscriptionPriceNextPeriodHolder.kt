/*
 * Fills the row that states what the subscription costs after the current period, in one of two
 * looks. For a promo item it shows a date-based message one month ahead, on a promo background
 * with a smaller text size and a width that depends on tablet layout. Otherwise it shows a
 * plural-aware base price on a transparent background. Both branches set text, text colour, text
 * size, background and vertical padding on each bind.
 */
package ru.calvovel.android.subscription.fragments.subscription.holders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import ru.calvovel.android.commons.extensions.dpToPx
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.data.models.LitresSubscriptionItem
import ru.calvovel.android.subscription.data.models.SubscriptionItemPriceNextPeriod
import ru.calvovel.android.subscription.databinding.ListTemSubscriptionPriceNextPeriodBinding
import ru.calvovel.android.subscription.fragments.subscription.SubscriptionAdapter

class SubscriptionPriceNextPeriodHolder(view: View) : SubscriptionAdapter.Holder(view) {
    val binding: ListTemSubscriptionPriceNextPeriodBinding = ListTemSubscriptionPriceNextPeriodBinding.bind(view)

    override fun onBind(item: LitresSubscriptionItem) {
        item as SubscriptionItemPriceNextPeriod
        with(binding.tvPriceNextPeriod) {
            if (item.promo) {
                bindPromoText(this)
                // textSize on a TextView takes scaled pixels, so these constants are sp values.
                textSize = PROMO_TEXT_SIZE
                // Inside the with block, itemView and context refer to the holder's row view, not
                // the TextView, so background and padding apply to the whole row.
                this@SubscriptionPriceNextPeriodHolder.itemView
                    .setBackgroundColor(ContextCompat.getColor(this@SubscriptionPriceNextPeriodHolder.context, R.color.belverex_promo_button_background))
                // Top 4dp and bottom 24dp in promo, against 8dp each otherwise; left and right
                // padding are kept as they were.
                itemView.setPadding(itemView.paddingLeft,
                    this@SubscriptionPriceNextPeriodHolder.context.dpToPx(4f),
                    itemView.paddingRight,
                    this@SubscriptionPriceNextPeriodHolder.context.dpToPx(24f)
                )
                // Tablets get the fixed promo button width from dimensions; phones stretch the
                // text to the parent width.
                if (item.isTablet) {
                    layoutParams.width = this@SubscriptionPriceNextPeriodHolder.context.resources.getDimension(R.dimen.promo_subscription_button_width).toInt()
                } else {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            } else {
                setTextColor(ContextCompat.getColor(this@SubscriptionPriceNextPeriodHolder.context, R.color.mediumEmphasis))
                textSize = DEFAULT_TEXT_SIZE
                // The plural form is picked by monthCount. One month passes only basePrice; any
                // other count also passes the count, e.g. 3 months gives the arguments (basePrice,
                // 3).
                text = this@SubscriptionPriceNextPeriodHolder.itemView.context.resources.getQuantityString(
                    R.plurals.belverex_next_period_price,
                    item.monthCount,
                    *if (item.monthCount == 1) {
                        arrayOf(item.basePrice)
                    } else {
                        arrayOf(item.basePrice, item.monthCount)
                    }
                )
                this@SubscriptionPriceNextPeriodHolder.itemView
                    .setBackgroundColor(ContextCompat.getColor(this@SubscriptionPriceNextPeriodHolder.context, R.color.transparent))
                itemView.setPadding(itemView.paddingLeft,
                    this@SubscriptionPriceNextPeriodHolder.context.dpToPx(8f),
                    itemView.paddingRight,
                    this@SubscriptionPriceNextPeriodHolder.context.dpToPx(8f)
                )
            }
        }
    }

    companion object {
        const val PROMO_TEXT_SIZE = 14f
        const val DEFAULT_TEXT_SIZE = 16f

        /**
         * Kept in the companion so any TextView can get the promo wording and colour without a
         * holder instance.
         */
        fun bindPromoText(textView: TextView) {
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.transparent_white_55_percent))
            // Current time in the default time zone, moved one calendar month ahead.
            val nextMonthCalendar = Calendar.getInstance().apply {
                add(Calendar.MONTH, 1)
            }
            // "dd MMMM" gives the day number and the full month name in the locale from
            // LTLocaleHelper, inserted into the promo string.
            textView.text = textView.context.getString(
                R.string.promo_belverex_next_month_price, SimpleDateFormat(
                    "dd MMMM", LTLocaleHelper.getInstance().currentLocale)
                    .format(Date(nextMonthCalendar.timeInMillis))
            )
        }
    }
}
