/*
 * Renders the header row of the subscription screen. The header item carries no data, so binding
 * ignores the model and payloads. It resets the top margin to the default dimension and sets the
 * logo image on every bind. This means a recycled view always ends up in the same state.
 */
package ru.calvovel.android.subscription.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.holderContext
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.databinding.SubscriptionListItemHeaderBinding
import ru.calvovel.android.subscription.ui.model.LitresSubscriptionHeaderItem

/**
 * Registers itself for LitresSubscriptionHeaderItem, so only items of that class are routed to
 * this delegate.
 */
class LitresSubscriptionHeaderAdapter : DelegateAdapter<LitresSubscriptionHeaderItem, LitresSubscriptionHeaderAdapter.SubscriptionHeaderHolder>(LitresSubscriptionHeaderItem::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        SubscriptionHeaderHolder(parent.inflate(R.layout.subscription_list_item_header))

    /**
     * The margin cast assumes the parent gives the root view MarginLayoutParams. The dimension is
     * truncated to whole pixels by toInt.
     */
    override fun bindViewHolder(
        model: LitresSubscriptionHeaderItem,
        viewHolder: SubscriptionHeaderHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        (viewHolder.binding.root.layoutParams as ViewGroup.MarginLayoutParams).topMargin = viewHolder.holderContext().resources.getDimension(
            R.dimen.subscription_header_default_top_margin
        ).toInt()

        // The logo is fixed here rather than taken from the model.
        viewHolder.binding.subscriptionHeaderImageView.setImageResource(R.drawable.subscription_logo)
    }

    class SubscriptionHeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The view binding is created once per holder and reused on every rebind.
         */
        val binding = SubscriptionListItemHeaderBinding.bind(itemView)
    }
}
