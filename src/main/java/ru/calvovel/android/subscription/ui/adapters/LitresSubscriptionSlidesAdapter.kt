/*
 * Shows the subscription advantages as one list row that holds a horizontal nested RecyclerView of
 * slides. The holder is set up once at creation with a layout manager and a SlidesDecorator spaced
 * for the landing or subscription screen. Each bind then attaches a new
 * LitresSubscriptionAdvantageSlideAdapter built from the model's subscriptions and the shared
 * PaperOfferListener.
 */
package ru.calvovel.android.subscription.ui.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.extensions.inflate
import ru.calvovel.android.subscription.R
import ru.calvovel.android.subscription.ui.model.LitresSubscriptionSlidesItem

class LitresSubscriptionSlidesAdapter(
    private val listener: PaperOfferListener,
    private val isLandingScreen: Boolean,
) : DelegateAdapter<LitresSubscriptionSlidesItem, SubscriptionSlidesHolder>(
    LitresSubscriptionSlidesItem::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SubscriptionSlidesHolder(
            parent.inflate(
                R.layout.subscription_list_item_advantages
            )
        ).apply {
            // The layout manager and decoration are added here rather than on bind, so a recycled
            // holder does not stack extra decorations.
            binding.rvSubscriptionAdvantages.layoutManager =
                LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
            binding.rvSubscriptionAdvantages.addItemDecoration(SlidesDecorator(isLandingScreen))
        }
    }

    override fun bindViewHolder(
        model: LitresSubscriptionSlidesItem,
        viewHolder: SubscriptionSlidesHolder,
        payloads: List<DelegateAdapterItem.Payloadable>
    ) {
        viewHolder.binding.rvSubscriptionAdvantages.adapter =
            LitresSubscriptionAdvantageSlideAdapter(model.subscriptions, listener)
    }

}
