/*
 * Shows or hides a line naming the payment method from the item's rebill string. A Google Play
 * payment gets a fixed label. A four-character value goes into the card template. Any other value
 * leaves the line hidden.
 */
package ru.calvovel.android.subscription.fragments.subscription.holders

import android.view.View
import android.widget.TextView
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.data.models.LitresSubscriptionItem
import ru.calvovel.android.subscription.data.models.SubscriptionItemRebillInfo
import ru.calvovel.android.subscription.databinding.ListItemSubscriptionRebillInfoBinding
import ru.calvovel.android.subscription.fragments.subscription.SubscriptionAdapter

class SubscriptionRebillInfoHolder(listener: SubscriptionAdapter.Delegate, view: View) :
    SubscriptionAdapter.Holder(view) {

    val binding = ListItemSubscriptionRebillInfoBinding.bind(view)
    private val rebillInfo: TextView = binding.rebillInfo

    override fun onBind(item: LitresSubscriptionItem) {
        item as SubscriptionItemRebillInfo
        // Hidden first so a recycled row whose rebill matches neither case does not keep text from
        // its previous item.
        rebillInfo.visibility = View.GONE
        val rebill = item.rebill
        // "GPA" prefix means Google Play billing, four characters are the card's last digits
        if (rebill.startsWith("GPA")) {
            rebillInfo.visibility = View.VISIBLE
            rebillInfo.setText(R.string.subscription_payment_type_google_play)
        } else if (rebill.length == 4) {
            rebillInfo.visibility = View.VISIBLE
            rebillInfo.text = context.getString(R.string.subscription_payment_type_credit_card, rebill)
        }
    }

    companion object
}
