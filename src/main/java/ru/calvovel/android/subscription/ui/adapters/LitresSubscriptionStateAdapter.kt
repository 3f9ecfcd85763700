/*
 * Binds the subscription status row. The icon and headline depend on whether the state is one of
 * the two active states. A trial line comes from the trial flag or an after-trial plan. When an
 * expiry date exists, the row also gets a tariff period line and a detail sentence that depends on
 * the state. The price in the prolonged sentence is built by the injected paymentsUtils price
 * builder. The companion holds two shared helpers: one bolds the date part of a detail sentence,
 * and one fills and shows the trial line.
 */
package ru.calvovel.android.subscription.ui.adapters

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.commons.utils.PaymentsUtilsKt
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.databinding.SubscriptionListItemStateBinding
import ru.calvovel.android.subscription.ui.model.LitresSubscriptionState
import ru.calvovel.android.subscription.ui.model.LitresSubscriptionStateItem

class LitresSubscriptionStateAdapter(
    private val paymentsUtils: PaymentsUtilsKt
) : DelegateAdapter<LitresSubscriptionStateItem, LitresSubscriptionStateAdapter.SubscriptionStateHolder>(
    LitresSubscriptionStateItem::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SubscriptionStateHolder(
            parent.inflate(R.layout.subscription_list_item_state)
        )
    }

    override fun bindViewHolder(
        model: LitresSubscriptionStateItem,
        viewHolder: SubscriptionStateHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        val subscriptionState = model.subscriptionState
        if (subscriptionState == LitresSubscriptionState.ACTIVE_SUBSCRIPTION_PROLONGED ||
            subscriptionState == LitresSubscriptionState.ACTIVE_SUBSCRIPTION_NOT_PROLONGED
        ) {
            viewHolder.binding.ivSubscriptionStateCheckMark.setImageResource(
                R.drawable.ic_check_mark_green_rounded
            )

            viewHolder.binding.tvSubscriptionState.setText(R.string.subscription_is_active)
        } else {
            viewHolder.binding.ivSubscriptionStateCheckMark.setImageResource(
                R.drawable.ic_white_cross_gray_rounded
            )

            viewHolder.binding.tvSubscriptionState.setText(R.string.subscription_is_not_active)
        }

        // The details line is hidden for NOT_ACTIVE_SUBSCRIPTION_NOT_PROLONGED and shown for every
        // other state. Text is written into it further down only when a date exists.
        viewHolder.binding.tvSubscriptionStateDetails.isVisible =
            subscriptionState != LitresSubscriptionState.NOT_ACTIVE_SUBSCRIPTION_NOT_PROLONGED

        if (model.isTrial) {
            // If bonusMonthCount is null, the trial line falls back to the plural form and count
            // for 1 month.
            val countMonth = model.currentPlan.bonusMonthCount ?: 1
            showTrialMonths(viewHolder, countMonth)
        } else {
            // A non-trial item with an after-trial plan still shows the trial line, using the
            // current plan's duration as the month count.
            if (model.afterTrialPlan != null) {
                showTrialMonths(viewHolder, model.currentPlan.duration)
            } else {
                viewHolder.binding.textViewTrialDescription.isVisible = false
            }
        }

        val validUntil = model.validTill

        // With no date, the method stops here, so the tariff line and the details text are not
        // touched on this bind.
        if (validUntil == null) {
            return
        }

        // The after-trial plan's duration wins when it exists. For example, with durations 12 and
        // 1 the result is 12. The value is passed twice: once to choose the plural form and once
        // as the format argument.
        val month = model.afterTrialPlan?.duration ?: model.currentPlan.duration
        val tariffDescription = viewHolder.binding.textViewTariffDescription.context.resources
            .getQuantityString(R.plurals.period_subscriptions_tariff_period, month, month)
        viewHolder.binding.textViewTariffDescription.apply {
            // The plural string is parsed as HTML in legacy mode, so any markup in it is rendered
            // instead of shown as text.
            text = HtmlCompat.fromHtml(tariffDescription, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
            this.isVisible = true
        }
        when (subscriptionState) {
            LitresSubscriptionState.ACTIVE_SUBSCRIPTION_PROLONGED -> {
                // The price falls through a chain: the after-trial price first, then the current
                // plan's prolongPrice, then its plain price. For example, with no after-trial plan
                // and a null prolongPrice, the current price is used.
                val price =
                    model.afterTrialPlan?.price ?: model.currentPlan.prolongPrice ?: model.currentPlan.price
                viewHolder.binding.tvSubscriptionStateDetails.text =
                    viewHolder.holderContext().getString(
                        R.string.subscription_will_be_prolonged,
                        validUntil,
                        paymentsUtils.bookPriceTextBuilder
                            .setPrice(price)
                            .build(viewHolder.holderContext())
                            .toString()
                    )
            }
            LitresSubscriptionState.ACTIVE_SUBSCRIPTION_NOT_PROLONGED -> {
                setBoldPrefixWithDate(
                    textView = viewHolder.binding.tvSubscriptionStateDetails,
                    subscriptionStringId = R.string.subscripton_will_not_be_prolonged,
                    validUntil
                )
            }
            LitresSubscriptionState.SUBSCRIPTION_GRACE -> {
                setBoldPrefixWithDate(
                    textView = viewHolder.binding.tvSubscriptionStateDetails,
                    subscriptionStringId = R.string.subscription_grace_period_book_will_be_available,
                    validUntil
                )
            }
            else -> {
            }
        }
    }

    class SubscriptionStateHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val binding = SubscriptionListItemStateBinding.bind(itemView)
    }

    companion object {
        /**
         * Joins the state sentence and the "until date" sentence, then bolds only the second part.
         * The span runs from the first part's length to the total length: a 20-character prefix
         * and a 15-character date part give bold over 20 to 35. INCLUSIVE_INCLUSIVE also bolds
         * text later inserted at either edge of the span.
         */
        fun setBoldPrefixWithDate(
            textView: TextView,
            @StringRes subscriptionStringId: Int,
            validUntil: String
        ) {
            val subscriptionState = textView.context.getString(subscriptionStringId)
            val subscriptionDate =
                textView.context.getString(R.string.subscription_date_until, validUntil)
            val fullSubscriptionDescription = subscriptionState + subscriptionDate

            val spannable =
                SpannableStringBuilder(fullSubscriptionDescription)
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                subscriptionState.length,
                subscriptionState.length + subscriptionDate.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            textView.text = spannable
        }

        /**
         * Sets visibility and text together, so a recycled row whose trial line was hidden earlier
         * shows it again.
         */
        fun showTrialMonths(viewHolder: SubscriptionStateHolder, countMonth: Int) {
            viewHolder.binding.textViewTrialDescription.isVisible = true
            viewHolder.binding.textViewTrialDescription.text =
                viewHolder.holderContext().resources.getQuantityString(
                    R.plurals.period_subscriptions_trial_months,
                    countMonth,
                    countMonth
                )
        }
    }
}
