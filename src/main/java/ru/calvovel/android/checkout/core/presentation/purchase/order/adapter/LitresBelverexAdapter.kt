/*
 * Draws the Belverex subscription row of the order list into the shared
 * ItemOrderSubscriptionBinding layout. createViewHolder inflates the layout without attaching it
 * to the parent, and bindViewHolder passes the model to ViewHolder.bind, which fills every view on
 * each call. Only monthCount and pricePerPeriod change the output. The title, logo and description
 * come from fixed resources.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order.adapter

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.checkout.core.presentation.purchase.order.model.RenewableItem
import ru.calvovel.android.checkout.databinding.ItemOrderSubscriptionBinding
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.strings.R

/**
 * Draws a RenewableItem.LitresBelverex row. Payloads are ignored, so every bind redraws the whole
 * row.
 */
class LitresBelverexAdapter :
    DelegateAdapter<RenewableItem.LitresBelverex, LitresBelverexAdapter.ViewHolder>(
        RenewableItem.LitresBelverex::class.java
    ){
    override fun bindViewHolder(
        model: RenewableItem.LitresBelverex,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.bind(model)
    }

    override fun createViewHolder(
        parent: ViewGroup
    ): ViewHolder = ViewHolder(
        binding = ItemOrderSubscriptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    class ViewHolder(
        val binding: ItemOrderSubscriptionBinding
    ) : RecyclerView.ViewHolder(binding.root){
        fun bind(model: RenewableItem.LitresBelverex) = with(itemView.resources) {
            binding.tvSubscription.setText(R.string.belverex_management_status_title)
            binding.ivSubscriptionLogo
                .setImageResource(ru.calvovel.android.checkout.R.drawable.ic_belverex)

            // monthCount selects the plural form under the locale's rules and also fills the
            // second format argument after the price. For monthCount 12, the form for 12 is chosen
            // and 12 is printed.
            val result = getQuantityString(
                R.plurals.checkout_subscription_price,
                model.monthCount,
                model.pricePerPeriod,
                model.monthCount
            )

            // The resource text is parsed as legacy-mode HTML, so markup in the string becomes
            // styling spans before the text is set on the price view.
            binding.tvSubscriptionPrice.text = SpannableStringBuilder(
                HtmlCompat.fromHtml(
                    result,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )
            // The description does not depend on the model: it is always the auto-cancel text,
            // parsed as HTML in the same way.
            binding.tvSubscriptionDesc.text =
                SpannableStringBuilder(
                    HtmlCompat.fromHtml(
                        getString(R.string.checkout_subscription_desc_autocancel),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                )
            this
        }
    }
}
