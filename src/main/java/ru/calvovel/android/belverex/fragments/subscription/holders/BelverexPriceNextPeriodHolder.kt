/*
 * Binds the next-period price line. Each bind styles the text with a gray theme color and a 16 sp
 * size, and fills it with a quantity string chosen by the month count. It then makes the row's
 * background transparent and sets 8 dp top and bottom padding.
 */
package ru.calvovel.android.belverex.fragments.subscription.holders

import android.view.View
import androidx.core.content.ContextCompat
import ru.calvovel.android.belverex.data.models.BelverexItem
import ru.calvovel.android.belverex.data.models.BelverexItemPriceNextPeriod
import ru.calvovel.android.belverex.databinding.ListTemSubscriptionPriceNextPeriodBinding
import ru.calvovel.android.belverex.fragments.subscription.BelverexAdapter
import ru.calvovel.android.commons.extensions.dpToPx
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.belverex.BelverexPeriodMonths
import ru.calvovel.android.commons.R as LrCommonsR
import ru.calvovel.android.design.R as UiKitR

class BelverexPriceNextPeriodHolder(view: View) : BelverexAdapter.Holder(view) {

    val binding = ListTemSubscriptionPriceNextPeriodBinding.bind(view)

    override fun onBind(item: BelverexItem) {
        item as BelverexItemPriceNextPeriod

        with(binding.tvPriceNextPeriod) {
            setTextColor(this.context.resolveColorInt(LrCommonsR.attr.colorContentGray2))
            textSize = 16F
            text = itemView.context.resources.getQuantityString(
                R.plurals.belverex_next_period_price,
                item.monthCount.value,
                *(
                    if (item.monthCount == BelverexPeriodMonths.MONTH_1) {
                        arrayOf(item.basePrice)
                    } else {
                        arrayOf(item.basePrice, item.monthCount.value)
                    }
                    )
            )
        }

        itemView.setBackgroundColor(
            ContextCompat.getColor(context, UiKitR.color.transparent)
        )

        // Left and right padding are kept; only the vertical padding is overwritten on each bind.
        itemView.setPadding(
            itemView.paddingLeft,
            context.dpToPx(8f),
            itemView.paddingRight,
            context.dpToPx(8f)
        )
    }

    companion object
}
