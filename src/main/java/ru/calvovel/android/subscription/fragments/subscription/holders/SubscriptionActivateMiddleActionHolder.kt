/*
 * Binds a buy button whose label states the subscription's month count and discounted price; the
 * listener set at construction always calls the delegate's buy action, so onBind only changes the
 * text.
 */
package ru.calvovel.android.subscription.fragments.subscription.holders

import android.view.View
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.data.models.LitresSubscriptionItem
import ru.calvovel.android.subscription.data.models.SubscriptionItemActivateSubscriptionMiddle
import ru.calvovel.android.subscription.databinding.ListTemSubscriptionActionBinding
import ru.calvovel.android.subscription.fragments.subscription.SubscriptionAdapter

class SubscriptionActivateMiddleActionHolder(listener: SubscriptionAdapter.Delegate,
                                             view: View) : SubscriptionAdapter.Holder(view) {

    companion object {
        const val ZERO = 0
    }

    val binding = ListTemSubscriptionActionBinding.bind(view)
    private val button = binding.btnBelverexActionButton

    init {
        binding.btnBelverexActionButton.setOnClickListener { listener.onBuySubscriptionClick() }
    }

    override fun onBind(item: LitresSubscriptionItem) {
        item as SubscriptionItemActivateSubscriptionMiddle
        // The month count chooses the plural form and is passed again as the first format
        // argument, followed by the price; for example month 3 picks the form for three and fills
        // it with 3 and the price.
        button.text = context.resources.getQuantityString(
                R.plurals.belverex_buy_btn_few_month,
                item.period.month,
                item.period.month,
                item.period.discountPrice)
    }
}
