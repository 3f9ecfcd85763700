/*
 * Turns SubscriptionItem models into rows of a delegate-based RecyclerView. The adapter inflates a
 * binding for each new row and passes each model to its ViewHolder. The holder picks the price and
 * description strings depending on whether the plan has a trial or discount. It then parses both
 * strings as HTML and shows or hides the optional hint and the Compose plan block.
 */
package ru.calvovel.android.checkout.presentation.purchase.order.holder

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.checkout.R
import ru.calvovel.android.checkout.databinding.ItemOrderSubscriptionBinding
import ru.calvovel.android.checkout.presentation.purchase.order.model.SubscriptionItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class SubscriptionAdapter : DelegateAdapter<SubscriptionItem, SubscriptionAdapter.ViewHolder>(
    modelClass = SubscriptionItem::class.java
) {

    override fun bindViewHolder(
        model: SubscriptionItem,
        viewHolder: ViewHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        // Payloads are ignored, so every bind, partial updates included, redraws the whole row.
        viewHolder.bind(model)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = ItemOrderSubscriptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    class ViewHolder(private val binding: ItemOrderSubscriptionBinding) :  RecyclerView.ViewHolder(binding.root) {
        fun bind(model: SubscriptionItem) {
            val res = itemView.resources

            // With a trial or discount, the headline shows only the first-month price and the
            // regular price moves into the description.
            val subscriptionPriceText = if (model.hasTrial || model.hasDiscount) {
                res.getString(
                    R.string.checkout_subscription_price_first_month,
                    model.pricePerFirstMonth
                )
            } else {
                // monthCount picks the plural form and is also a format argument. For example, 3
                // months formats the every-month price followed by 3.
                res.getQuantityString(
                    R.plurals.checkout_subscription_price,
                    model.monthCount,
                    model.pricePerEveryMonth,
                    model.monthCount
                )
            }

            val subscriptionDescText = if (model.hasTrial || model.hasDiscount) {
                res.getQuantityString(
                    R.plurals.checkout_subscription_desc,
                    model.monthCount,
                    model.pricePerEveryMonth,
                    model.monthCount
                )
            } else {
                // With no trial or discount, the headline already states the regular rate, so the
                // description is a fixed auto-cancel text.
                res.getString(R.string.checkout_subscription_desc_autocancel)
            }

            with(binding) {
                // The strings may contain HTML markup. Legacy mode parses it, and the builder
                // wraps the spanned result.
                tvSubscriptionPrice.text = SpannableStringBuilder(
                    HtmlCompat.fromHtml(subscriptionPriceText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                )

                tvSubscriptionDesc.text = SpannableStringBuilder(
                    HtmlCompat.fromHtml(subscriptionDescText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                )

                tvSubscriptionHint.isVisible = model.showFirstMonthFreeHint
                composeLitresSubscriptionPlanCheckout.isVisible = model.subscriptionPlan != null
                // setContent runs only when a plan exists, so subscriptionPlanContent never
                // receives a model without one. When a row is recycled to a planless model, the
                // old content stays in place but is hidden.
                if (model.subscriptionPlan != null) {
                    composeLitresSubscriptionPlanCheckout.setContent {
                        subscriptionPlanContent(model)
                    }
                }
            }
        }
    }
}
