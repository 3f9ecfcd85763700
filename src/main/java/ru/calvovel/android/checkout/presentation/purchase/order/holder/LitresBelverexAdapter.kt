/*
 * Shows the renewable belverex entry of the order summary as a subscription-style row. The adapter
 * inflates ItemOrderSubscriptionBinding, and the holder sets a fixed title and logo, a price line
 * from plurals and a fixed auto-cancel description. Payloads are ignored, so every bind rewrites
 * the whole row. Both text lines are parsed as legacy-mode HTML, so markup in the string resources
 * appears as styled text.
 */
package ru.calvovel.android.checkout.presentation.purchase.order.holder

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.databinding.ItemOrderSubscriptionBinding
import ru.calvovel.android.checkout.presentation.purchase.order.model.RenewableItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

/**
 * Delegate for the renewable belverex row in the order summary.
 */
class LitresBelverexAdapter : DelegateAdapter<RenewableItem.LitresBelverex, LitresBelverexAdapter.ViewHolder>(
    RenewableItem.LitresBelverex::class.java
) {

    override fun bindViewHolder(
        model: RenewableItem.LitresBelverex,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = ItemOrderSubscriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(val binding: ItemOrderSubscriptionBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Returns the item view's Resources as the last expression of the outer with block. The
         * adapter does not use the returned value.
         */
        fun bind(model: RenewableItem.LitresBelverex): Resources {
            return with(itemView) {
                with(binding) {
                    tvSubscription.setText(R.string.belverex_management_status_title)
                    ivSubscriptionLogo.setImageResource(R.drawable.ic_belverex)
                    // monthCount both picks the plural form and fills the second format argument,
                    // after pricePerPeriod. With 3 months, the "3" form is chosen and also printed
                    // beside the price.
                    tvSubscriptionPrice.text = SpannableStringBuilder(
                        HtmlCompat.fromHtml(
                            itemView.resources.getQuantityString(
                                R.plurals.checkout_subscription_price,
                                model.monthCount,
                                model.pricePerPeriod,
                                model.monthCount
                            ),
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    )
                    // Here resources resolves to itemView's through the outer with.
                    tvSubscriptionDesc.text =
                        SpannableStringBuilder(
                            HtmlCompat.fromHtml(
                                resources.getString(
                                    R.string.checkout_subscription_desc_autocancel
                                ),
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                        )
                }
                resources
            }
        }
    }
}
