/*
 * Binds a subscription action row whose one button starts a purchase. The click is wired to the
 * delegate once at construction, and each bind only rewrites the button label from the item's
 * period.
 */
package ru.calvovel.android.belverex.fragments.subscription.holders

import android.view.View
import ru.calvovel.android.belverex.data.models.BelverexItem
import ru.calvovel.android.belverex.data.models.BelverexItemActivateBelverexMiddle
import ru.calvovel.android.belverex.databinding.ListTemSubscriptionActionBinding
import ru.calvovel.android.belverex.fragments.subscription.BelverexAdapter
import ru.calvovel.android.strings.R

class BelverexActivateMiddleActionHolder(
    listener: BelverexAdapter.Delegate,
    view: View
) : BelverexAdapter.Holder(view) {

    val binding = ListTemSubscriptionActionBinding.bind(view)

    private val actionButton = binding.btnBelverexActionButton

    init {
        actionButton.setOnClickListener {
            listener.onBuySubscriptionClick()
        }
    }

    override fun onBind(item: BelverexItem) {
        item as BelverexItemActivateBelverexMiddle

        // A discount price of exactly 0 selects the free plural, which takes only the month count.
        // For example, 3 months at 0 gives the free form with 3, while 3 months at 299 passes 3
        // and then 299.
        val actionBtnText = if (item.period.discountPrice == 0) {
            context.resources.getQuantityString(
                R.plurals.belverex_buy_btn_few_month_free,
                item.period.month.value,
                item.period.month.value
            )
        } else {
            context.resources.getQuantityString(
                R.plurals.belverex_buy_btn_few_month,
                item.period.month.value,
                item.period.month.value,
                item.period.discountPrice
            )
        }

        actionButton.text = actionBtnText
    }
}
