/*
 * Shows or hides a line describing how a subscription is rebilled, based on the bound item's
 * rebill string. onBind starts from hidden and reveals the text only for a GPA-prefixed or other
 * non-empty value, so a recycled view never keeps an earlier item's text visible.
 */
package ru.calvovel.android.belverex.fragments.subscription.holders

import android.view.View

import ru.calvovel.android.belverex.R
import ru.calvovel.android.belverex.data.models.BelverexItem
import ru.calvovel.android.belverex.data.models.BelverexItemRebillInfo
import ru.calvovel.android.belverex.databinding.ListItemSubscriptionRebillInfoBinding
import ru.calvovel.android.belverex.fragments.subscription.BelverexAdapter

class BelverexRebillInfoHolder(view: View) : BelverexAdapter.Holder(view) {
    val binding: ListItemSubscriptionRebillInfoBinding = ListItemSubscriptionRebillInfoBinding.bind(view)
    private val rebillInfoView = binding.rebillInfo

    override fun onBind(item: BelverexItem) {
        val item = item as BelverexItemRebillInfo

        with(rebillInfoView) {
            // Hidden first because neither branch below matches an empty rebill, which must leave
            // the row gone.
            visibility = View.GONE
            val rebill = item.rebill
            when {
                rebill.startsWith("GPA") -> {
                    visibility = View.VISIBLE
                    setText(R.string.subscription_payment_type_google_play)
                }

                rebill.isNotEmpty() -> {
                    visibility = View.VISIBLE
                    // For example, a rebill ending in 1234 fills the card string with 1234, and a
                    // value shorter than four characters is passed whole.
                    text = this@BelverexRebillInfoHolder.context.getString(
                        R.string.subscription_payment_type_credit_card,
                        rebill.takeLast(4)
                    )
                }
            }
        }
    }

    companion object
}
