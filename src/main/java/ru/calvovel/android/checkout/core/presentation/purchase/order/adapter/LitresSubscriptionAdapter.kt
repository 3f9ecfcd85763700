/*
 * Draws the regular subscription row of the order list, using the same
 * ItemOrderSubscriptionBinding layout as the Belverex row. ViewHolder.bind picks a price string
 * and a description string from the model's trial, discount and period fields, then parses both as
 * legacy HTML. It shows a Compose plan badge only when a plan type is present. Payloads are
 * ignored, so every bind rebuilds all three parts.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order.adapter

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.subscription.ui.adapters.plans.model.DurationTermUiType as DurationTermUi
import ru.calvovel.android.checkout.core.presentation.purchase.order.model.RenewableItem
import ru.calvovel.android.checkout.databinding.ItemOrderSubscriptionBinding
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.strings.R

class LitresSubscriptionAdapter :
    DelegateAdapter<RenewableItem.LitresSubscription, LitresSubscriptionAdapter.ViewHolder>(
        RenewableItem.LitresSubscription::class.java
    ){
    override fun bindViewHolder(
        model: RenewableItem.LitresSubscription,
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
        fun bind(model: RenewableItem.LitresSubscription): Unit = with(itemView.resources) {
            // The branches are checked in order, so a trial wins over a discount. Only a row with
            // neither falls through to the plain per-period price.
            val result = when {
                model.hasTrial -> when (val period = model.introductoryPeriod) {
                    // A trial without an introductory period falls back to the first-month price
                    // text.
                    null -> getString(
                        R.string.checkout_subscription_price_first_month,
                        model.pricePerFirstMonth
                    )
                    else -> when (period.term) {
                        DurationTermUi.MONTH -> {
                            // A single unit uses a plain string. More units use a plurals
                            // resource, where period.value picks the form and is printed after the
                            // price. For example, term MONTH with value 3 gives
                            // introductory_period_price_per_months with quantity 3 and the
                            // arguments pricePerFirstMonth and 3.
                            if (period.value == 1) {
                                getString(
                                    R.string.introductory_period_price_per_month,
                                    model.pricePerFirstMonth
                                )
                            } else {
                                getQuantityString(
                                    R.plurals.introductory_period_price_per_months,
                                    period.value,
                                    model.pricePerFirstMonth,
                                    period.value
                                )
                            }
                        }
                        // Day periods follow the same split between a single unit and several, and
                        // pricePerFirstMonth is still the price shown.
                        DurationTermUi.DAY -> {
                            if (period.value == 1) {
                                getString(
                                    R.string.introductory_period_price_per_day,
                                    model.pricePerFirstMonth
                                )
                            } else {
                                getQuantityString(
                                    R.plurals.introductory_period_price_per_days,
                                    period.value,
                                    model.pricePerFirstMonth,
                                    period.value
                                )
                            }
                        }
                    }
                }
                // With a discount, monthCount 1 selects the first-month text, and any other count,
                // including 0, selects the first-year text.
                model.hasDiscount -> getString(
                    when (model.monthCount) {
                        1 -> R.string.checkout_subscription_price_first_month
                        else -> R.string.checkout_subscription_price_first_year
                    },
                    model.pricePerFirstMonth
                )
                else -> getQuantityString(
                    R.plurals.checkout_subscription_price,
                    model.monthCount,
                    model.pricePerPeriod,
                    model.monthCount
                )
            }
            // When the headline shows a trial or discount price, the description states the
            // regular pricePerPeriod for monthCount months. Otherwise the price line already shows
            // that amount, and the description is the auto-cancel text.
            val desc = when {
                model.hasTrial || model.hasDiscount -> getQuantityString(
                    R.plurals.checkout_subscription_desc,
                    model.monthCount,
                    model.pricePerPeriod,
                    model.monthCount
                )
                else -> getString(R.string.checkout_subscription_desc_autocancel)
            }
            binding.tvSubscriptionPrice.text = SpannableStringBuilder(
                HtmlCompat.fromHtml(
                    result,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )
            binding.tvSubscriptionDesc.text =
                SpannableStringBuilder(
                    HtmlCompat.fromHtml(
                        desc,
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                )

            // isVisible is updated on every bind, so a recycled holder that showed a badge hides
            // it for a model without a plan type. setContent is skipped in that case, which leaves
            // the previous composition in place but not shown.
            binding.composeLitresSubscriptionPlanCheckout.apply {
                isVisible = model.subscriptionPlanType != null
                if (model.subscriptionPlanType != null) {
                    setContent {
                        ComposeLitresSubscriptionPlanCheckout(
                            modifier = Modifier.wrapContentSize(Alignment.CenterStart),
                            subscriptionType = model.subscriptionPlanType
                        )
                    }
                }
            }
        }
    }
}
