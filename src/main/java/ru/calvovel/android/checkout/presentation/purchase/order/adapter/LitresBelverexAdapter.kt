/*
 * Shows the Belverex renewable offer as a subscription card in the order list, reusing the shared
 * order-subscription layout. bindViewHolder ignores payloads and always rebinds the whole card
 * from the model. The holder keeps no state beyond its binding.
 */
package ru.calvovel.android.checkout.presentation.purchase.order.adapter

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.databinding.ItemOrderSubscriptionBinding
import ru.calvovel.android.checkout.presentation.purchase.order.model.RenewableItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

@StabilityInferred(parameters = 0)
class LitresBelverexAdapter :
    DelegateAdapter<RenewableItem.LitresBelverex, LitresBelverexAdapter.ViewHolder>(RenewableItem.LitresBelverex::class.java) {

    override fun bindViewHolder(
        model: RenewableItem.LitresBelverex,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>,
    ) {
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(
            ItemOrderSubscriptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )

    class ViewHolder(private val binding: ItemOrderSubscriptionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: RenewableItem.LitresBelverex) = with(binding) {
            val resources = root.resources
            // The title and logo are fixed for this item type; only the price line depends on the
            // model.
            tvSubscription.setText(R.string.belverex_management_status_title)
            ivSubscriptionLogo.setImageResource(R.drawable.ic_belverex)

            tvSubscriptionPrice.text = resources.run {
                val price = model.pricePerPeriod
                // monthCount both selects the plural form and fills the second format argument,
                // after pricePerPeriod.
                val priceText = getQuantityString(
                    R.plurals.checkout_subscription_price,
                    model.monthCount,
                    price,
                    model.monthCount
                )
                // Resource strings may carry HTML markup, which is parsed here in legacy mode into
                // spans. The TextView receives a SpannableStringBuilder copy of the result.
                HtmlCompat.fromHtml(priceText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    .run { SpannableStringBuilder(this) }
            }

            tvSubscriptionDesc.text = resources.run {
                // The description is always the auto-cancel text, whatever the model holds.
                val priceText = getString(R.string.checkout_subscription_desc_autocancel)
                HtmlCompat.fromHtml(priceText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    .run { SpannableStringBuilder(this) }
            }
            resources
        }
    }
}
