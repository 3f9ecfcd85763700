/*
 * Shows a renewable subscription offer as a card in the order list, using the same layout as the
 * Belverex card. The price and description texts are chosen together from two flags. With neither
 * trial nor discount, the card shows the regular period price and the auto-cancel note. Otherwise
 * it shows the first-month price and a description that carries the regular price. An optional
 * plan block is drawn with Compose inside the card, and payloads are ignored, so each bind redraws
 * everything.
 */
package ru.calvovel.android.checkout.presentation.purchase.order.adapter

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.databinding.ItemOrderSubscriptionBinding
import ru.calvovel.android.checkout.presentation.purchase.order.model.RenewableItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

@StabilityInferred(parameters = 0)
class LitresSubscriptionAdapter :
    DelegateAdapter<RenewableItem.LitresSubscription, LitresSubscriptionAdapter.ViewHolder>(RenewableItem.LitresSubscription::class.java) {

    override fun bindViewHolder(
        model: RenewableItem.LitresSubscription,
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

        fun bind(model: RenewableItem.LitresSubscription): Unit = with(binding) {
            val resources = root.resources

            // Example: with hasTrial and hasDiscount both false, the price is the plural period
            // price. If either flag is true, the price is the first-month string built from
            // pricePerFirstMonth.
            val priceTextId = if (!model.hasTrial && !model.hasDiscount) {
                resources.getQuantityString(
                    R.plurals.checkout_subscription_price,
                    model.monthCount,
                    model.pricePerPeriod,
                    model.monthCount
                )
            } else {
                resources.getString(
                    R.string.checkout_subscription_price_first_month,
                    model.pricePerFirstMonth
                )
            }
            // This uses the same condition as the price, so both lines describe the same case.
            // Once the first month is priced differently, the regular price and month count move
            // into the description.
            val descTextId = if (!model.hasTrial && !model.hasDiscount) {
                resources.getString(R.string.checkout_subscription_desc_autocancel)
            } else {
                resources.getQuantityString(
                    R.plurals.checkout_subscription_desc,
                    model.monthCount,
                    model.pricePerPeriod,
                    model.monthCount
                )
            }

            // HTML in the resource strings is parsed into spans before it is displayed.
            tvSubscriptionPrice.text =
                HtmlCompat.fromHtml(priceTextId, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    .run { SpannableStringBuilder(this) }

            tvSubscriptionDesc.text =
                HtmlCompat.fromHtml(descTextId, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    .run { SpannableStringBuilder(this) }

            // The Compose view is hidden when there is no plan, and its content is set only when a
            // plan exists.
            composeLitresSubscriptionPlanCheckout.isVisible = model.subscriptionPlan != null

            model.subscriptionPlan?.let {
                composeLitresSubscriptionPlanCheckout.setContent {
                    SubscriptionPlanContent(model)
                }
            }
        }
    }
}
